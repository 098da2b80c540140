/*
 * Runs test3.main with a receiver URL and two codes, then checks that the receiver got both, in
 * order, at path /v2/zmote13.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class test3Test
{
	@Test
	public void postsBothCodesToTheUrlInOrder() throws Exception
	{
		ZMoteReceiver zmote=new ZMoteReceiver();
		try
		{
			test3.main(new String[] {"http://"+zmote.address()+"/v2/zmote13", "sendir,1:1,1,38000,1b", "sendir,1:1,1,38000,1c"});
		}
		finally
		{
			zmote.server.stop(0);
		}
		assertEquals(Arrays.asList("/v2/zmote13 sendir,1:1,1,38000,1b", "/v2/zmote13 sendir,1:1,1,38000,1c"), zmote.got);
	}
}
