/**
 * Pairs a button function string with the code sent for it. The constructor echoes both values to
 * stdout. compareButtonFunction matches case-sensitively, so a lookup needs the exact stored
 * string.
 */
public class Button 
{
	 String ButtonFunction;
	 String ButtonCode;
	 
	 public Button(String bf,String bc)
	 {
		 ButtonFunction=bf;
		 ButtonCode=bc;
		 
		 System.out.print("button function: ");
		 System.out.println(ButtonFunction);
		 
		 System.out.print("button code: ");
		 System.out.println(ButtonCode);
	 }
	 
	 	//compares the ButtonFunction (button's description) that the button has with the string received
	 	public boolean compareButtonFunction(String bf)
	 	{
	 		return ButtonFunction.equals(bf);
	 	
	 	}
	 	public String getButtonCode()
	 	{
	 		return ButtonCode;
	 	}
}
