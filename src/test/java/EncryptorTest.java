/*
 * Checks that Encryptor skips lower-case and other characters and, given 0-9 then A-F, yields the
 * whole key Base64-encoded.
 */
import static org.junit.Assert.assertEquals;

import java.util.Base64;

import org.junit.Test;

public class EncryptorTest
{
	@Test
	public void mapsEachUpperCaseHexDigitToItsPlaceInTheKeyAndSkipsTheRest()
	{
		String expected=Base64.getEncoder().encodeToString(new String(Encryptor.key).getBytes());
		assertEquals(expected, new Encryptor("01234567:89abABCDEF-x").getCode());
	}
}
