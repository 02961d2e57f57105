/*
 * Holds one alarm record read from a binary stream and files it into the applet's active or
 * history panel. readShape reads a status byte and a length-prefixed text. It splits the text on a
 * delimiter chosen by the server version, stores the fields, and appends this alarm to the panel's
 * vector. The panel is repainted when the new row falls within its visible range, and the getters
 * then serve the stored fields.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

public class PromosAlarm
{
	protected int id;
	protected PromosAlarmApplet applet;

	/**
	 * getColor indexes this table by istatus modulo its length, so any status maps to one of these
	 * four colors; for example, status 5 gives red.
	 */
	static final  Color colors[] =  
	{
		Color.black,
		Color.red,
		Color.blue,
		new Color(128,0,0)
	};

	protected String  statAlm;
	protected int istatus; /*The color index*/
	protected String priority;
	protected String textAlm;
	protected String DMSname;
	protected String statMsg;
	/**
	 * The check uses the value before incrementing, so the second call prints the version line and
	 * later calls print once every 102 calls.
	 */
	private static int nAlmDebCnt = 100;

	public PromosAlarm(PromosAlarmApplet app, int ident)
	{
		applet	=  app;
		id	=  ident;
	}
	public PromosAlarm(PromosAlarmApplet app, int ident, 
		int time_t, int stat, int pri, String txt)
	{
		applet	=  app;
		id	=  ident;
		istatus = stat;
		priority = String.valueOf(pri);
		textAlm	= txt;
		
	}

	public void readShape( DataInputStream is ) throws IOException
	{
		String textIn;
		String sAlmDelim;

		istatus 	=  is.readUnsignedByte();

		int	iBufLen 	=  is.readUnsignedShort(); 
		textIn = null;

		byte[] buffer = new byte[iBufLen];

		System.out.println("Alm-readShape status=[" + istatus + "] size=["  + iBufLen + "]" );

		is.readFully( buffer );

		System.out.println(" readFully(buffer)=[" + buffer + "] size=["  + iBufLen + "]" );

		if(   applet.alarmWin.fontname.equals("\u00cb\u00ce\u00cc\u00e5")  ||
		      applet.alarmWin.fontname.equals("SimSun")  ||
		      applet.alarmWin.charset   == 0x86     )
		{
			textIn = new String(buffer, "EUC_CN");
		}
		else
		{
			textIn	= new String(buffer);
		}
		buffer     = null;

		// Version 161.22 and later split on the broken-bar character, and older versions split on
		// '|'; for example, major 161 with minor 21 gives '|'.
		if (applet.versPwebMajor > 161) 
			{ sAlmDelim = "\u00a6"; }
		else if  ( applet.versPwebMajor < 161) 
			{ sAlmDelim = "|"; }
		else
			{
			    if(applet.versPwebMinor >= 22)
				{ sAlmDelim    = "\u00a6"; }
			    else
				{ sAlmDelim    = "|"; }
			}

		if ( nAlmDebCnt++ > 100 )
		{
			nAlmDebCnt = 0;
			System.out.println("PromosAlarmCls readShape ==> " + 
			    "applet.versPwebMajor = ["  + applet.versPwebMajor + "]" +
			    ", applet.versPwebMinor=["  + applet.versPwebMinor + 
			    "], sAlmDelim = ["          + sAlmDelim    + "]" );
		}

		PromosAlarmWinPanel pPanel;
		StringTokenizer st; 

		// Status 99 marks a history record holding only the alarm text and the header message;
		// istatus is reset to 0 so getColor draws it black.
		if(   istatus  ==  99  )
		{
		    st = new StringTokenizer(textIn,sAlmDelim);

		    textAlm     = applet.nextTok(st);
		    statMsg     = applet.nextTok(st);
		    applet.alarmWin.hdrHist.initLabels( statMsg );
		    istatus  = 0;
		    pPanel      = applet.alarmWin.AlmPanelHist;  /* History */
		}
		else
		{
		    st = new StringTokenizer(textIn,sAlmDelim);
		    textAlm      = applet.nextTok(st);
		    statAlm     = applet.nextTok(st);
		    priority    = applet.nextTok(st);
		    DMSname	= applet.nextTok(st);
		    statMsg	= applet.nextTok(st);
		    applet.alarmWin.hdrAct.initLabels( statMsg );
		    pPanel	= applet.alarmWin.AlmPanelAct;  /* Active */
		}

		textIn	= null;

		pPanel.vectAl.addElement(this);

		// When the panel has no current line, its first row is selected once it holds an entry.
		if (pPanel.currLine == -1)
			pPanel.currLine=0;	

		pPanel.countAl = pPanel.vectAl.size();

		// The panel is repainted only when the new count lies between topLine and botLine.
		if( pPanel.countAl>=pPanel.topLine &&
		    pPanel.countAl <= pPanel.botLine )
			{
			Graphics	gr;
			pPanel.getPreferredSize(); //Force resize
			gr = pPanel.getGraphics();
			pPanel.update(gr);
			gr.dispose();
			gr  = null;
			}
	}
	public String	getStatus()
	{
		return statAlm;
	}
	public	Color	getColor()
	{
		return colors[istatus%colors.length];
	}
	public	String	getPriority()
	{
		return String.valueOf(priority);
	}
	public	String	getText()
	{
		return textAlm;
	}
	public String getDMSname()
	{
		return DMSname;
	}
	public String getMsg()
	{
		return statMsg;
	}

}
