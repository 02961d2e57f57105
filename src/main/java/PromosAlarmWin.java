/*
 * Builds the alarm display as two equal-height halves from a two-row grid. The top half holds
 * active alarms and the bottom half holds history, each a header label above a drawing panel. The
 * font name is applied to the whole tree at 12 point plain.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;

public class PromosAlarmWin extends Panel
{
	protected String fontname;
	protected int charset;
	protected PromosAlarmWinHeader hdrAct = new PromosAlarmWinHeader();
	protected PromosAlarmWinHeader hdrHist = new PromosAlarmWinHeader();
	protected PromosAlarmWinPanel AlmPanelAct = new PromosAlarmWinPanel();
	protected PromosAlarmWinPanel AlmPanelHist = new PromosAlarmWinPanel();

	public PromosAlarmWin(String font, int cset)
	{
		fontname	=  font;
		charset	=  cset;
		setFont(new Font(fontname, Font.PLAIN, 12));
		setLayout(new GridLayout(2, 1));
		addPart(hdrAct, AlmPanelAct);
		addPart(hdrHist, AlmPanelHist);
	}
	/**
	 * Call order decides the grid row, so the active part must be added first.
	 */
	private void addPart(PromosAlarmWinHeader hdr, PromosAlarmWinPanel pnl)
	{
		Panel part = new Panel(new BorderLayout());
		part.add(hdr, BorderLayout.NORTH);
		part.add(pnl);
		add(part);
	}
}
