/**
 * Prints characters 233-235 of a sample packet dump, the slice that Devices.sendRequest takes as
 * the button function, which is 1b here.
 */
public class test2 
{
	 public static void main(String[] args)
	 {
		 		String packet="[data (74 bytes)]\n  Hex stream: ff ff ff ff ff ff c0 9c 92 43 19 5d 08 00 45 00 00 3c 1f 6a 40 00 80 11 56 93 c0 a8 01 64 c0 a8 01 ff 17 70 17 70 00 28 bc 65 c0 a8 01 64 53 4d 41 52 54 43 4c 4f 55 44 aa aa 10 01 0d 23 fa e0 1c 01 33 1b 00 00 00 00 31 55";
		 		
		 		System.out.println(packet.substring(233, 235));
		 }

}
