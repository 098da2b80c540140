/*
 * Posts args[1] and then args[2] to the URL args[0] through ZMoteObject.sendTo.
 */
import java.io.IOException;

public class test3 
{
	 public static void main(String[]args) throws IOException
	 {
		 	ZMoteObject.sendTo(args[0], args[1]);
		 	ZMoteObject.sendTo(args[0], args[2]);
	 }
}
