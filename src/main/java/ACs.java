/*
 * Keeps a list of Button objects, each built from a function string and a code string.
 */
import java.util.ArrayList;

public class ACs 
{
	 public ArrayList<Button>ACList=new ArrayList<Button>();
	 
	 //creating an object of Button and adding it to the arraylist ACList which contains all of the ZMotes' buttons
	 public void addButton(String bf, String bc)
	 {
		 	Button b= new Button(bf,bc);
		 	ACList.add(b);
	 }
}
