/*
 * Represents one ZMote, known by uuid and IP address, together with the buttons listed for that
 * uuid in the button config file. sendRequest turns a button function into that button's code and
 * POSTs it as plain text to the ZMote's /v2/uuid endpoint through sendTo. sendTo prints the first
 * response line and whether it equals the expected completion reply.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class ZMoteObject
{
	 String uuid;
	 String ipAddress;
	 
	// the arraylist Buttons which contains all of this ZMote's buttons
	 ArrayList<Button>Buttons= new ArrayList<Button>();

	// composing the stream and sending it to the specific URL
	 public static void sendTo(String url, String str) throws IOException
	 {
		 URL obj=new URL(url);
		 HttpURLConnection con=(HttpURLConnection)obj.openConnection();
		 con.setRequestMethod("POST");
		 con.setRequestProperty("Content-Type", "text/plain");
		 con.setDoOutput(true);
		 
		 try
		 {
			 // An HTTP error status makes getInputStream throw IOException, which reaches the
			 // caller after the finally block disconnects.
			 OutputStream os=con.getOutputStream();
			 os.write(str.getBytes());
			 os.flush();
			 os.close();
		 
			 BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			 // Only the first line of the response is read and compared.
			 String inputLine=in.readLine();
			 in.close();
		 
			 System.out.println(inputLine);// print result
		 
			 String successful="completeir,1:1,1";
			 System.out.println(successful.equals(inputLine));
		
		 }
		 finally
		 {
			 con.disconnect();
		 }
	 }

	 public ZMoteObject(String u, String ip,String buttonFile) throws FileNotFoundException
	 {
		 	this.uuid=u;
		 	this.ipAddress=ip;
		 	
		 	File button= new File(buttonFile);
			Scanner getButtons= new Scanner(new FileReader(button));
		
			//creates a new object of Button and adds it to the Arraylist Buttons
			while(getButtons.hasNext())
			{
				// Button lines are read as uuid, function, code. Lines for other uuids are skipped
				// after their first token.
				String uu=getButtons.next();
				
				if (uu.equals(uuid)) 
				{
					String bf=getButtons.next();
					String bc=getButtons.next();
					
					Button b= new Button(bf,bc);
					Buttons.add(b);
				}
				else
					getButtons.nextLine();
			}
			
			getButtons.close();//close the scanner to avoid a resource leak
	 }
	 
	 //searching for the button that has this ButtonFunction and sending its code to this Zmote
	 public void sendRequest (String buttonFunction) throws IOException
	 {
		 String url="http://"+ipAddress+"/v2/"+uuid;
		 System.out.println("Sending the req to: "+url);
		 
		 String s="";
		 
		 int i=0;
		 // The scan does not stop at a match, so the last button with that function wins.
		 for(i=0;i<Buttons.size();i++)
		 {
			 if (Buttons.get(i).compareButtonFunction(buttonFunction))
			 {
				 s=Buttons.get(i).getButtonCode();
			 }
		 }
		 // If the function is unmatched, or the matched button's code is empty, nothing is sent.
		 if(!s.equals(""))
			 sendTo(url, s);
	 }

	    
    //compare uuid String to the uuid of the zmote object
	public boolean compareUuid(String u)
	{
			return uuid.equals(u);
	}
	 
}
