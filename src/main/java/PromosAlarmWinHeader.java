/*
 * Label whose whole text is replaced through initLabels.
 */
import java.awt.Label;

public class PromosAlarmWinHeader extends Label
{
	public void initLabels(String msg)
	{
		setText(msg);
	}
}
