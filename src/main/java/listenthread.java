import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

//Listener
public class listenthread extends Thread{
	private Socket Con;
	private DataInputStream in;
	private PrintWriter out;
	private Thread TRef;
	private iageconnector ic;
	public volatile boolean isFinished = false;
	public listenthread(Socket InputCon, DataInputStream InputIn, PrintWriter InputOut, iageconnector IC){
		//Initiate Variables
		Con = InputCon;
		in = InputIn;
		out = InputOut;
		ic = IC;
		TRef = this;
		//Thread Start
		start();
	}
	/**
	 * Reads until end of stream, an exception, or isFinished set true; isFinished is only checked
	 * between reads, so setting it does not unblock a read in progress.
	 */
	public void run(){
		//Thread code
		//Declare Variables
		char[] b = new char[8192];
		InputStreamReader InReader = new InputStreamReader(in);
		int bl;
		String Partition;
		try{
			while(!isFinished){
			//Loop until finished.
			//Data
			bl = InReader.read(b);
			//End of stream: the remote side closed the connection.
			if(bl < 0){
				break;
			}
			//Check data
			if(bl > 0){
				//Log input followed by output in command line.
				Partition = new String(b, 0, bl);
				ic.PreProcessAndOutput(Partition);
			}
			//Error Reduction Sleep
			try{
				sleep(20);
			}catch(InterruptedException e){
				//Do Nothing
			}
  			}//end while loop
			}catch(Exception e){
				//Catch Error, print to console.
				e.printStackTrace();
			}finally{
  			//Normal / Error shuts down IO.
  			try{
  				// Closing runs on both normal exit and error, before the closed notice is sent.
  				out.close();
  				in.close();
  				Con.close();
  			}catch(Exception e){
  				e.printStackTrace();
  			}
  			ic.OutputText("Socket closed.");
  			
  		}
	}
}
