/*
 * Feeds the connector one typed line and a loopback server two writes, then checks both the line
 * the server receives and the text printed to the redirected standard output.
 */
import static org.junit.Assert.assertEquals;
import java.io.*;
import java.net.*;
import org.junit.Test;

public class iageconnectorTest{
	@Test
	public void showsServerLinesAndSendsTypedOnes() throws Exception{
		ByteArrayOutputStream Shown = new ByteArrayOutputStream();
		PrintStream Out = System.out;
		System.setOut(new PrintStream(Shown, true));
		System.setIn(new ByteArrayInputStream("look\n".getBytes()));
		try(ServerSocket Server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())){
			// Returns once the fed input runs out after "look"; the connection already waits in
			// the backlog of one, so accept succeeds afterwards.
			iageconnector.main(new String[]{Server.getInetAddress().getHostAddress(), "" + Server.getLocalPort()});
			try(Socket Con = Server.accept()){
				//One line whole, the next split across two writes inside a character.
				Con.getOutputStream().write("Hello\nCaf\u00c3".getBytes("ISO-8859-1"));
				Thread.sleep(100);
				Con.getOutputStream().write("\u00a9 du Monde\r\n".getBytes("ISO-8859-1"));
				assertEquals("look", new BufferedReader(new InputStreamReader(Con.getInputStream())).readLine());
			}
			// Polls for up to about five seconds, because the server's text is printed by another
			// thread after the socket closes.
			for(int i = 0; i < 100 && !Shown.toString().contains("Socket closed."); i++){
				Thread.sleep(50);
			}
		}finally{
			System.setOut(Out);
		}
		assertEquals("Hello\nCaf\u00e9 du Monde\nSocket closed.\n", Shown.toString());
	}
}
