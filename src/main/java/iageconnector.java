import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

//Connector: sends typed lines to the server, shows what it sends back.
public class iageconnector{
	private String Rest = "";
	public static void main(String[] args) throws Exception{
		//Connect and start the listener
		Socket Con = new Socket(args[0], Integer.parseInt(args[1]));
		// Auto-flush sends each typed line as soon as it is printed.
		PrintWriter out = new PrintWriter(Con.getOutputStream(), true);
		new listenthread(Con, new DataInputStream(Con.getInputStream()), out, new iageconnector());
		//Send each typed line until the input ends.
		BufferedReader Keys = new BufferedReader(new InputStreamReader(System.in));
		String Line;
		while((Line = Keys.readLine()) != null){
			out.println(Line);
		}
	}
	public void OutputText(String Text){
		System.out.println(Text);
	}
	public void PreProcessAndOutput(String Partition){
		//Join partitions into lines; text after the last line break waits.
		String[] Lines = (Rest + Partition).split("\r?\n", -1);
		for(int i = 0; i < Lines.length - 1; i++){
			OutputText(Lines[i]);
		}
		Rest = Lines[Lines.length - 1];
	}
}
