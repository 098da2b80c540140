// A stand-in for the ZMote IR blaster, a device that is not rebuilt here. Started as `java stubs/ZMoteStub.java 8080`,
// it serves POST /v2/<uuid> on 127.0.0.1 at the given port, prints the uuid and the code that it got,
// and answers "completeir,<connector>,<id>" taken from the "sendir,<connector>,<id>,..." code.
import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class ZMoteStub
{
	public static void main(String[] args) throws IOException
	{
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/v2/", exchange ->
		{
			String code=new String(exchange.getRequestBody().readAllBytes());
			System.out.println(exchange.getRequestURI().getPath().substring(4)+" "+code);
			String[] parts=code.split(",");
			byte[] answer=("completeir,"+parts[1]+","+parts[2]+"\n").getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}
}
