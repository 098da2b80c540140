import java.io.IOException;

public class test3 
{
	 public static void main(String[]args) throws IOException
	 {
		 	throw new Error("Unresolved compilation problems: \n\tThe method sendTo(String, String) is undefined for the type test3\n\tThe method sendTo(String, String) is undefined for the type test3\n");
	 }
}
