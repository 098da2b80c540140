/*
 * Probes live capture without any config files. It opens a chosen interface with a fixed UDP
 * filter for one source and port. It prints every captured packet whose hex-stream byte at
 * characters 212-214 parses to 13, then returns after 500 packets and prints statistics. Its
 * getNetworkDevice, MakeFilter and verifyKey match those in ZMoteBridgeMain, but main calls only
 * getNetworkDevice.
 */
import com.sun.jna.Platform;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

import org.pcap4j.core.BpfProgram;
import org.pcap4j.core.NotOpenException;
import org.pcap4j.core.PacketListener;
import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.PcapNativeException;
import org.pcap4j.core.PcapNetworkInterface;
import org.pcap4j.core.PcapStat;
import org.pcap4j.packet.Packet;

class test
{
		//this method makes an list of the possible devices to choose (by setting the object NifSelector2) and returns (in structure called pcap) one of the devices chosen
		static PcapNetworkInterface getNetworkDevice()
		{
			// Null when selection throws IOException, and main then exits with status 1.
			PcapNetworkInterface device=null;
			// Get a list of network interfaces
			try 
			{
				device= new NifSelector2().selectNetworkInterface();
	
			} catch (IOException e)
			{
				e.printStackTrace();	
			}
			return device;
		}
		
		public static String MakeFilter(ArrayList<Devices>table)
		{
			String s="udp && ((";
			int i=0;
			// Separators go only between entries, and an empty table skips the loop and then fails
			// at table.get(0).
			for(i=0;i<table.size()-1;i++)
			{
				s=s+table.get(i).getFilter();
				s=s+") || (";
			}
			s=s+table.get(i).getFilter()+"))";
			//return the filter for example:udp && ((src 10.0.0.1 && port 69) || (src 10.0.0.2 && port 25))
			System.out.println(s);
			return s;
		}
		
	public static boolean verifyKey(String key)
	{
		String mc="";
		try 
		{
			Enumeration<NetworkInterface> nwi=NetworkInterface.getNetworkInterfaces();
			// Uses only the first interface the enumeration returns.
			byte[]mac=nwi.nextElement().getHardwareAddress();
			
			// Bytes become unpadded uppercase hex, so 0x05 gives 5 and the string length depends
			// on the address.
			for(int i=0;i<mac.length;i++)
				mc+=Integer.toHexString(0xff&mac[i]).toUpperCase();
			
			System.out.println(mc);
			Encryptor e=new Encryptor(mc);
			System.out.print(e.getCode());
			// True only when Encryptor's Base64 output matches the key character for character.
			return e.getCode().contentEquals(key);
			
		} catch (SocketException e) 
		{
			e.printStackTrace();
			System.out.println("socket");
			return false;
		}
	}
		
		public static void main(String[] args) throws PcapNativeException, NotOpenException, FileNotFoundException, UnknownHostException, SocketException 
		{
			
				
			/**
			 * Get a list of network interfaces.
			 * 
			 */
			// Network interface for packet trace
			PcapNetworkInterface device = getNetworkDevice();
			System.out.println("You chose: " + device);

			// System.exit stops the run here, so openLive below never receives a null device.
			if (device == null) 
			{
				System.out.println("No device chosen.");
				System.exit(1);
			}


			// The snapshot length caps the bytes kept per packet, and the read timeout is in
			// milliseconds.
			int snapshotLength = 65536; 	
			int readTimeout = 50; 			
			
			final PcapHandle handle;
			handle = device.openLive(snapshotLength, PcapNetworkInterface.PromiscuousMode.PROMISCUOUS, readTimeout);
		
			/**
			 * Filters
			 * 
			 */
			// Set a filter
			String filter="udp && src 192.168.1.100 && port 6000";
			
			// This fixed filter stands in for MakeFilter, so no Devices.txt is read.
			handle.setFilter(filter, BpfProgram.BpfCompileMode.OPTIMIZE);
			
			/**
			 * Capture to analyze
			 * 
			 */
			PacketListener listener = new PacketListener() 
			{	
				public void gotPacket(Packet packet)
				{
					String s=packet.toString();
					int a=212;
					int b=214;
					
					// Characters 212-214 are hex-stream byte 60 in test2's layout, where 0d parses
					// base 16 to 13. This is the same check as Devices.isFromDeviceID.
					if (Integer.parseInt(s.substring(a, b),16)==13)
					{
						System.out.println(s);
					}
					
				}
			};
			
			try 
			{
				// Tell the handle to loop using the listener we created
				int maxPackets = 500; 
				// A count of 500 makes loop return after that many packets, so the statistics
				// below then print.
				handle.loop(maxPackets, listener);
				
				
			} catch (InterruptedException e) {
				e.printStackTrace();
				
			}

			// Print out stats of the packet capture
			PcapStat stats = handle.getStats();
			System.out.println("Packets received: " + stats.getNumPacketsReceived());
			System.out.println("Packets dropped: " + stats.getNumPacketsDropped());
			System.out.println("Packets dropped by interface: " + stats.getNumPacketsDroppedByIf());

			// Supported by WinPcap only
			if (Platform.isWindows()) {
				System.out.println("Packets captured: " + stats.getNumPacketsCaptured());
			}

			// Close the handle
			handle.close();
		}
	
}
