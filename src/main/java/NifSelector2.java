import org.pcap4j.util.NifSelector;

//the project's name for pcap4j's NifSelector: lists the network interfaces and returns the one chosen
public class NifSelector2 extends NifSelector
{
}
