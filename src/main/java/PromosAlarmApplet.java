/*
 * Reads applet parameters for the server version, font and charset, builds the alarm window, and
 * on start spawns a thread that streams alarm records from the "alarms" URL resolved against the
 * code base. Each loop pass creates a PromosAlarm with the next id and has it read one record from
 * the shared stream. End of stream ends the loop through EOFException.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

public class PromosAlarmApplet extends Applet implements Runnable
{
	protected PromosAlarmWin alarmWin;
	protected int versPwebMajor;
	protected int versPwebMinor;

	public void init()
	{
		// parseInt throws NumberFormatException on a missing or non-numeric parameter, which
		// aborts init.
		versPwebMajor	=  Integer.parseInt(getParameter("versPwebMajor"));
		versPwebMinor	=  Integer.parseInt(getParameter("versPwebMinor"));
		alarmWin	=  new PromosAlarmWin(getParameter("fontname"),
			Integer.parseInt(getParameter("charset")));
		setLayout(new BorderLayout());
		add(alarmWin);
	}
	public void start()
	{
		new Thread(this).start();
	}
	public void run()
	{
		int id = 0;
		try (DataInputStream is = new DataInputStream(
			new URL(getCodeBase(), getParameter("alarms")).openStream()))
		{
			// The loop ends only through an exception, so the empty EOFException catch is the
			// normal finish.
			while (true)
				new PromosAlarm(this, id++).readShape(is);
		}
		catch (EOFException e)
		{
		}
		catch (IOException e)
		{
			System.out.println("PromosAlarmApplet run ==> " + e);
		}
	}
	/**
	 * Returns an empty string instead of throwing once the tokenizer runs out.
	 */
	public String	nextTok(StringTokenizer st)
	{
		return st.hasMoreTokens() ? st.nextToken() : "";
	}
}
