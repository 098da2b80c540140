/*
 * Tests create one, put address() into config files or URLs, read got once the requests are done,
 * and stop server themselves.
 */
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

//an HTTP receiver in a ZMote's place on a free port of 127.0.0.1: it keeps the path and the code of each request and answers as a ZMote does
public class ZMoteReceiver
{
	/**
	 * Synchronized because the server's handler thread adds to it while the test thread polls it.
	 */
	List<String> got=Collections.synchronizedList(new ArrayList<String>());
	HttpServer server;

	public ZMoteReceiver() throws IOException
	{
		// Port 0 takes a free port, which address() reads back.
		server=HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange ->
		{
			got.add(exchange.getRequestURI().getPath()+" "+new String(exchange.getRequestBody().readAllBytes()));
			byte[] answer="completeir,1:1,1\n".getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	public String address()
	{
		return "127.0.0.1:"+server.getAddress().getPort();
	}
}
