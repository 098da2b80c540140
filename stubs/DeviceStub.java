// A stand-in for the home-control device, which is not rebuilt here. Started as `java stubs/DeviceStub.java 13 1b`,
// it sends one UDP datagram to 127.0.0.1 port 6000, laid out as the payload of the sample packet in test2.java,
// with the device ID (13 is 0d) and the button function, in hex, in their places.
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class DeviceStub
{
	public static void main(String[] args) throws IOException
	{
		String payload="c0 a8 01 64 53 4d 41 52 54 43 4c 4f 55 44 aa aa 10 01 "+String.format("%02x", Integer.parseInt(args[0]))+" 23 fa e0 1c 01 33 "+args[1]+" 00 00 00 00 31 55";
		String[] hex=payload.split(" ");
		byte[] data=new byte[hex.length];
		for(int i=0;i<hex.length;i++)
			data[i]=(byte)Integer.parseInt(hex[i], 16);

		DatagramSocket socket=new DatagramSocket();
		socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 6000));
		socket.close();
	}
}
