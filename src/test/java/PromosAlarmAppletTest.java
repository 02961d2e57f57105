/*
 * Runs the applet synchronously against a temporary file of alarm records. Each record is written
 * as a type byte, a short length and the text bytes. An AppletStub proxy answers parameter lookups
 * from a map and returns the file URL as the code base.
 */
import static org.junit.Assert.assertEquals;

import java.applet.AppletStub;
import java.awt.Color;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class PromosAlarmAppletTest
{
	private PromosAlarmApplet start(String major, String minor, String font, String charset,
		Object... recs) throws Exception
	{
		File f = File.createTempFile("alarms", null);
		f.deleteOnExit();
		try (DataOutputStream os = new DataOutputStream(new FileOutputStream(f)))
		{
			// recs alternate an Integer type with the byte[] text of a record.
			for (int i = 0; i < recs.length; i += 2)
			{
				byte[] text = (byte[]) recs[i + 1];
				os.writeByte((Integer) recs[i]);
				os.writeShort(text.length);
				os.write(text);
			}
		}
		URL base = f.toURI().toURL();
		Map<String, String> params = Map.of("alarms", f.getName(), "versPwebMajor", major,
			"versPwebMinor", minor, "fontname", font, "charset", charset);
		PromosAlarmApplet app = new PromosAlarmApplet();
		// Calls with arguments are taken as getParameter lookups; the no-argument call gets the
		// file URL, and resolving the file name against it yields the same file.
		app.setStub((AppletStub) Proxy.newProxyInstance(null, new Class<?>[] { AppletStub.class },
			(stub, method, args) -> args == null ? base : params.get(args[0])));
		app.init();
		// Calling run directly instead of start finishes reading before assertions run.
		app.run();
		return app;
	}
	private String first(PromosAlarmApplet app)
	{
		return app.alarmWin.AlmPanelAct.vectAl.get(0).getText();
	}

	@Test
	public void showsTheStreamedAlarms() throws Exception
	{
		// Types 5 and 1 are expected in the active panel and type 99 in history, with fields split
		// at the broken-bar character.
		PromosAlarmWin win = start("161", "22", "Dialog", "0",
			5, "Boiler\u00a6ALARM\u00a61\u00a6PLANT.B\u00a6Active".getBytes(),
			99, "Valve\u00a6History".getBytes(),
			1, "Fan".getBytes()).alarmWin;
		PromosAlarmWinPanel act = win.AlmPanelAct;
		PromosAlarm boiler = act.vectAl.get(0), fan = act.vectAl.get(1);
		PromosAlarm valve = win.AlmPanelHist.vectAl.get(0);
		assertEquals(Arrays.asList(2, 0, "Boiler", "ALARM", "1", "PLANT.B", Color.red, "Fan", ""),
			Arrays.asList(act.countAl, act.currLine, boiler.getText(), boiler.getStatus(),
			boiler.getPriority(), boiler.getDMSname(), boiler.getColor(), fan.getText(), fan.getDMSname()));
		assertEquals(Arrays.asList("Valve", Color.black, "History"),
			Arrays.asList(valve.getText(), valve.getColor(), win.hdrHist.getText()));
	}

	@Test
	public void splitsByServerVersionAndReadsChinese() throws Exception
	{
		// Each row holds major, minor and the expected first text: versions before 161.22 cut the
		// text at '|', and later ones keep it.
		String[][] versions = { { "160", "9", "A" }, { "161", "21", "A" },
			{ "161", "22", "A|B" }, { "162", "0", "A|B" } };
		for (String[] v : versions)
			assertEquals(v[2], first(start(v[0], v[1], "Dialog", "0", 1, "A|B\u00a6C".getBytes())));
		// EUC_CN bytes are expected to decode correctly with either the SimSun font or charset
		// 134.
		byte[] chinese = "\u62a5\u8b66|x".getBytes("EUC_CN");
		assertEquals("\u62a5\u8b66", first(start("160", "0", "SimSun", "0", 1, chinese)));
		assertEquals("\u62a5\u8b66", first(start("160", "0", "Dialog", "134", 1, chinese)));
	}
}
