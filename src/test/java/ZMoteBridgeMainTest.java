/*
 * Checks ZMoteBridgeMain.MakeFilter on a two-device table, and checks that verifyKey rejects a
 * wrong key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZMoteBridgeMainTest
{
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@Test
	public void makeFilterJoinsTheFiltersOfAllDevices() throws Exception
	{
		File zmotes=folder.newFile("ZMotes.txt");
		File buttons=folder.newFile("Buttons.txt");
		// Both uuids have a ZMotes.txt line, listed in reverse order, while only uuid13 has a
		// button.
		Files.writeString(zmotes.toPath(), "14 uuid14 127.0.0.1:1\n13 uuid13 127.0.0.1:1\n");
		Files.writeString(buttons.toPath(), "uuid13 1b sendir,1:1,1,38000,1,1,2,2\n");
		ArrayList<Devices> table=new ArrayList<Devices>();
		table.add(new Devices(13, "10.0.0.1", 6000, zmotes.getPath(), buttons.getPath()));
		table.add(new Devices(14, "10.0.0.2", 25, zmotes.getPath(), buttons.getPath()));

		// Each device adds "(src address && port port)", and these are joined by " || " in table
		// order inside "udp && (...)".
		assertEquals("udp && ((src 10.0.0.1 && port 6000) || (src 10.0.0.2 && port 25))", ZMoteBridgeMain.MakeFilter(table));
	}

	@Test
	public void verifyKeyRefusesAWrongKey()
	{
		assertFalse(ZMoteBridgeMain.verifyKey("wrong"));
	}
}
