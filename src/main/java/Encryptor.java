/*
 * Maps each hex digit of the input to the key character at that digit's value (0 to key[0], F to
 * key[15]) and Base64-encodes the result. verifyKey compares that output with a supplied key.
 */
import java.util.Base64;

public class Encryptor 
{
		 String code;
		 static char [] key= "KEY_PLACEHOLDER_".toCharArray();

	 public Encryptor(String msg)
	 {
		 String phrase="";
		 for (int i = 0; i<msg.length();i++)
		 {
			 Character c =new Character(msg.charAt(i));
		
			 // There is no default case, so any character outside 0-9 and uppercase A-F is
			 // silently dropped.
			 switch(c)
			 {
			 	case'0':
				 phrase+=key[0];
				 break;

			 	case'1':
			 	phrase+=key[1];
			 	break;
			 	
			 	case'2':
			 	phrase+=key[2];
			 	break;
			 	
			 	case'3':
			 	phrase+=key[3];
			 	break;
			 	
			 	case'4':
			 	phrase+=key[4];
			 	break;
			 	
			 	case'5':
			 	phrase+=key[5];
			 	break;
			 	
			 	case'6':
			 	phrase+=key[6];
			 	break;
			 	
			 	case'7':
			 	phrase+=key[7];
			 	break;
			 	
			 	case'8':
			 	phrase+=key[8];
			 	break;
			 	
			 	case'9':
			 	phrase+=key[9];
			 	break;
			 	
			 	case'A':
			 	phrase+=key[10];
			 	break;
			 	
			 	case'B':
			 	phrase+=key[11];
			 	break;
			 	
			 	case'C':
			 	phrase+=key[12];
			 	break;
			 	
			 	case'D':
			 	phrase+=key[13];
			 	break;
			 	
			 	case'E':
			 	phrase+=key[14];
			 	break;
			 	
			 	case'F':
			 	phrase+=key[15];
			 	break;
				}
			 
			// This runs on every iteration, so code ends as the encoding of the whole phrase. An
			// empty message leaves code null.
			code= new String(Base64.getEncoder().encode(phrase.getBytes()));
			}
	 } 

	 //return code from the encryption
	 public String getCode()
	 {
		 return code;
	 }
}
