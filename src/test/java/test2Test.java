/*
 * Captures what test2.main prints by swapping System.out and restoring it in finally, then checks
 * that the trimmed output is 1b.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class test2Test
{
	@Test
	public void printsTheButtonFunctionOfTheSamplePacket()
	{
		PrintStream out=System.out;
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			test2.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals("1b", printed.toString().trim());
	}
}
