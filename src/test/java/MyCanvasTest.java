import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class MyCanvasTest {

	// the job: paint the canvas onto an image the size of the window
	@Test
	public void paintDrawsAxesAndSchedule() {
		// The white fill lets any non-white pixel count as drawn.
		BufferedImage img = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 500, 500);
		g.setColor(Color.BLACK);
		new MyCanvas().paint(g);
		int white = Color.WHITE.getRGB();
		for (int t = 50; t <= 450; t += 50) {
			assertTrue("horizontal axis at x=" + t, img.getRGB(t, 450) != white);
			assertTrue("vertical axis at y=" + t, img.getRGB(50, t) != white);
		}
		double[] y = MyCanvas.pro();
		for (int s = 1; s < 96; s++) {
			// The plot origin is (50,450) with 400 pixels per unit, so earnings 0.5 map to x=250.
			int x = (int)(400 * y[s + 100] + 50);
			// Rates run upward, so rate 1 lands at y=50.
			int u = (int)(-400 * y[s] + 450);
			assertTrue("curve at type " + s, img.getRGB(x, u) != white);
		}
	}

	// utility: -999 for an infeasible bundle, log utility otherwise
	@Test
	public void uxRejectsInfeasibleBundles() {
		assertEquals(-999, MyCanvas.ux(-0.1, 0.5), 0);
		assertEquals(-999, MyCanvas.ux(1, -0.1), 0);
		assertEquals(-999, MyCanvas.ux(1, 1.1), 0);
		// Here 0.75 is 1 minus 0.25.
		assertEquals(Math.log(2) + Math.log(0.75), MyCanvas.ux(2, 0.25), 1e-12);
	}

	// the best linear tax balances the budget
	@Test
	public void ex2BalancesTheBudget() {
		double[] x = MyCanvas.ex2();
		double sum = 0;
		for (int i = 1; i < 101; i++) {
			// Types run 1..100, and each type's second value sits 100 slots after its first.
			sum += x[i + 100] - x[i];
		}
		assertEquals(0, sum, 1e-6);
	}

	// skills ascend, and the median type is near 1
	@Test
	public void ex1GivesAscendingSkillsAroundOne() {
		double[] w = MyCanvas.ex1();
		for (int i = 2; i < 101; i++) {
			assertTrue("type " + i, w[i] > w[i - 1]);
		}
		// The geometric mean of the two middle types must be within 0.01 of 1.
		assertEquals(1, Math.sqrt(w[50] * w[51]), 0.01);
	}

	// marginal rates lie in 0..1, and the largest earnings are 1
	@Test
	public void proGivesRatesAndNormalizedEarnings() {
		double[] y = MyCanvas.pro();
		double top = 0;
		for (int i = 1; i < 100; i++) {
			assertTrue("rate " + i, y[i] >= 0 && y[i] <= 1);
			assertTrue("earnings " + i, y[i + 100] <= 1);
			top = Math.max(top, y[i + 100]);
		}
		// Tolerance 0 means some earnings value must equal exactly 1.
		assertEquals(1, top, 0);
	}
}
