/*
 * Represents one monitored sender, known by an ID, a source IP and a port, together with the ZMote
 * remotes that the ZMote config file lists for that ID. Main builds its capture filter from
 * getFilter. For each matching packet it checks isFromDeviceID and then calls sendRequest, which
 * sends the packet's button-function slice to every remote.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class Devices
{
	 String ipAdress;
	 int port;
	 int deviceID;
	 ArrayList<ZMoteObject>Remotes=new ArrayList<ZMoteObject>();
	 
	 public Devices(int d, String ip, int p, String ZMoteConf, String ButtonConf) throws FileNotFoundException
	 {
		 	this.ipAdress=ip;
		 	this.port=p;
		 	this.deviceID=d;
		 	
		 	File dev= new File(ZMoteConf);
			Scanner getDev= new Scanner(new FileReader(dev));
		
			//creates a new object of ZMoteObject and adds it to the Arraylist
			while(getDev.hasNext())
			{
				// Config lines are read as ID, uuid, IP. For any other ID, nextLine skips the rest
				// of the line after the ID token.
				int dif=getDev.nextInt();
				
				if (dif==d) 
				{
						String uuid=getDev.next();
						String i=getDev.next();
						
						ZMoteObject z= new ZMoteObject(uuid,i,ButtonConf);
						Remotes.add(z);
				}
				else
					getDev.nextLine();
			}
			
			getDev.close();//close the scanner to avoid a resource leak
	 }
	 
	 public String getFilter()
	 {
		 String s="src "+ipAdress+" && "+"port "+port;
		 return s;
	 }
	 
	 //the function receives the packet that met the filter 
	 //it extracts the button function from that packet and sends it to all of the remote objects
	 public void sendRequest (String packet)
	 {
		 // In test2's sample layout, byte k of the hex stream starts at character 32+3k, so
		 // 233-235 is byte 67 (1b there). A shorter dump throws.
		 String buttonFunction=packet.substring(233, 235);
		 
		 int i=0;
		 for(i=0;i<Remotes.size();i++)
		 {
			 try 
			 {
				// An IOException from one remote is printed and the loop goes on to the next
				// remote.
				Remotes.get(i).sendRequest(buttonFunction);
				
			 } catch (IOException e)
			 {
				e.printStackTrace();
			 }
		 }
	 }
	 
	 //checks if the device ID that found in the packet is equal to the device ID in the file
	 public boolean isFromDeviceID(String packet)
	 {
		 int a=212;
		 int b=214;
		 // The two characters are parsed as base 16, so 0d gives 13. A pair that is not hex throws
		 // NumberFormatException.
		 if(Integer.parseInt(packet.substring(a, b),16)==deviceID)
			 return true;
		 else
			return false;		
	 }
}
