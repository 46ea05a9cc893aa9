package standin;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in content server: /utility/ImageShow.ashx?LimitWidth=..&LimitHeight=..&U=<picture address>: serves the picture
 * from stubs/server/img (by its file name), scaled down to the limits; ShowOrg=1 keeps its size.
 */
final class ImageHandler implements ContentServer.Handler {
	private final ContentServer server;

	ImageHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		String u = params.getOrDefault("U", "");
		String name = u.substring(u.lastIndexOf('/') + 1);
		File f = new File(new File(server.root, "img"), name);
		if (name.isEmpty() || !f.isFile()) {
			return null;
		}
		BufferedImage img = ImageIO.read(f);
		int w = parse(params.get("LimitWidth")), h = parse(params.get("LimitHeight"));
		if (!"1".equals(params.get("ShowOrg")) && (w > 0 && w < img.getWidth() || h > 0 && h < img.getHeight())) {
			double scale = Math.min(w > 0 ? (double) w / img.getWidth() : 1, h > 0 ? (double) h / img.getHeight() : 1);
			int sw = Math.max(1, (int) (img.getWidth() * scale)), sh = Math.max(1, (int) (img.getHeight() * scale));
			BufferedImage scaled = new BufferedImage(sw, sh, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = scaled.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(img, 0, 0, sw, sh, null);
			g.dispose();
			img = scaled;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return 0;
		}
	}
}
