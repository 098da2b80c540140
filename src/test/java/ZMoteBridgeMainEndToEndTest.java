/*
 * Runs ZMoteBridgeMain as a child JVM in a temporary folder that holds its three config files,
 * answers its interface prompt with the loopback index, and waits for it to print its capture
 * filter. It then sends five datagrams from a loopback socket and checks that only the two valid
 * presses reach a ZMoteReceiver, in order.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pcap4j.core.PcapNetworkInterface;
import org.pcap4j.core.Pcaps;

//captures on the loopback interface as root, as CI does
public class ZMoteBridgeMainEndToEndTest
{
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@Test
	public void postsTheCodeOfEachButtonPressOfTheConfiguredDeviceToItsZMote() throws Exception
	{
		ZMoteReceiver zmote=new ZMoteReceiver();
		DatagramSocket device=new DatagramSocket(0, InetAddress.getLoopbackAddress());
		int port=device.getLocalPort();
		File dir=folder.getRoot();
		// Device 13 gets the loopback address and this socket's own port, so the datagrams it
		// sends match the bridge's filter.
		Files.writeString(new File(dir, "Devices.txt").toPath(), "13 127.0.0.1 "+port+"\n");
		Files.writeString(new File(dir, "ZMotes.txt").toPath(), "13 zmote13 "+zmote.address()+"\n");
		Files.writeString(new File(dir, "Buttons.txt").toPath(), "zmote13 1b sendir,1:1,1,38000,1b\nzmote13 1c sendir,1:1,1,38000,1c\n");

		List<PcapNetworkInterface> all=Pcaps.findAllDevs();
		int lo=0;
		// Index of the first loopback interface, typed into the bridge's prompt; if there is none,
		// get throws IndexOutOfBoundsException.
		while(!all.get(lo).isLoopBack())
			lo++;
		File log=new File(dir, "bridge.log");
		// Same java binary and classpath as the test, with the temp folder as the working
		// directory and all output going to the log.
		Process bridge=new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "-cp", System.getProperty("java.class.path"), "ZMoteBridgeMain")
				.directory(dir).redirectErrorStream(true).redirectOutput(log).start();
		try
		{
			bridge.getOutputStream().write((lo+"\n").getBytes());
			bridge.getOutputStream().flush();
			// One 30-second deadline covers both waits below.
			long deadline=System.currentTimeMillis()+30000;
			while(!Files.readString(log.toPath()).contains("udp && (") && System.currentTimeMillis()<deadline)
				Thread.sleep(100);
			Thread.sleep(1000);//the filter is set after it is printed

			press(device, port, "0d", "e0 1c", "1b");
			press(device, port, "0e", "e0 1c", "1b");//device 14 is not configured
			press(device, port, "0d", "e0 1c", "1d");//Buttons.txt has no 1d
			press(device, port, "0d", "e0 1d", "1b");//not the button opcode
			press(device, port, "0d", "e0 1c", "1c");
			// Waits for the two expected posts, then one more second, so that a wrongly posted
			// third request also fails the exact-list check.
			while(zmote.got.size()<2 && System.currentTimeMillis()<deadline)
				Thread.sleep(100);
			Thread.sleep(1000);

			assertEquals(Files.readString(log.toPath()), Arrays.asList("/v2/zmote13 sendir,1:1,1,38000,1b", "/v2/zmote13 sendir,1:1,1,38000,1c"), zmote.got);
		}
		finally
		{
			bridge.destroy();
			zmote.server.stop(0);
			device.close();
		}
	}

	//sends a datagram laid out as the sample packet's payload in test2, with the device ID, opcode and button function given
	static void press(DatagramSocket device, int port, String id, String opCode, String function) throws IOException
	{
		// In this 32-byte payload, byte 18 is the device ID, bytes 21 and 22 are the opcode and
		// byte 25 is the button function.
		String[] hex=("c0 a8 01 64 53 4d 41 52 54 43 4c 4f 55 44 aa aa 10 01 "+id+" 23 fa "+opCode+" 01 33 "+function+" 00 00 00 00 31 55").split(" ");
		byte[] data=new byte[hex.length];
		for(int i=0;i<hex.length;i++)
			data[i]=(byte)Integer.parseInt(hex[i], 16);
		// The socket is bound to port itself, so the source and destination ports are equal.
		device.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
	}
}
