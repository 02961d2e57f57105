/*
 * Canvas that draws the alarms in vectAl as text lines starting at topLine, each in its alarm's
 * color, and boxes the line at currLine. currLine starts at -1, so nothing is boxed until it is
 * set.
 */
import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class PromosAlarmWinPanel extends Canvas
{
	protected Vector<PromosAlarm> vectAl = new Vector<PromosAlarm>();
	protected int currLine = -1;
	protected int countAl;
	protected int topLine;
	protected int botLine;

	public void paint(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics();
		int lineH = fm.getHeight();
		// With a height of 100 and a line height of 15, six whole lines fit, so topLine 2 gives
		// botLine 8; a partial bottom line is not drawn.
		botLine = topLine + getHeight() / lineH;
		for (int i = topLine; i < botLine && i < vectAl.size(); i++)
		{
			PromosAlarm al = vectAl.elementAt(i);
			int y = (i - topLine) * lineH;
			g.setColor(al.getColor());
			// Only the text is drawn when the status is null.
			g.drawString(al.getStatus() == null ? al.getText() : al.getText() + "  " +
				al.getStatus() + "  " + al.getPriority() + "  " + al.getDMSname(),
				4, y + fm.getAscent());
			if (i == currLine)
				g.drawRect(0, y, getWidth() - 1, lineH - 1);
		}
	}
}
