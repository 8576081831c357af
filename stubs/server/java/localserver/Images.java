// Part of the local stand-in server for the programs' backend (see stubs/server/README.md):
// the AI answers. Text-to-image draws a picture whose colours come from a hash of the prompt;
// image-to-image recolours the uploaded picture. Both come back as base64 PNG.
package localserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

final class Images {
    private static final int WIDTH = 360;
    private static final int HEIGHT = 640;

    private Images() {
    }

    /** The bytes of a base64 (optionally data-URL) text when they are a PNG or JPEG image, else null. */
    static byte[] decodeBase64Image(String text) {
        String s = text;
        int comma = s.startsWith("data:") ? s.indexOf(',') : -1;
        if (comma >= 0) s = s.substring(comma + 1);
        s = s.replaceAll("\\s", "");
        if (!s.matches("[A-Za-z0-9+/_-]+=*")) return null;
        try {
            byte[] b = s.contains("-") || s.contains("_") ? Base64.getUrlDecoder().decode(s) : Base64.getDecoder().decode(s);
            boolean png = b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
            boolean jpeg = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
            boolean webp = b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E';
            return png || jpeg || webp ? b : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A 360x640 picture: a vertical gradient between two colours taken from the prompt's SHA-256. */
    static String textToImage(String prompt) {
        byte[] h = sha256(prompt);
        Color top = new Color(h[0] & 0xff, h[1] & 0xff, h[2] & 0xff);
        Color bottom = new Color(h[3] & 0xff, h[4] & 0xff, h[5] & 0xff);
        BufferedImage img = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, top, 0, HEIGHT, bottom));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.dispose();
        return png(img);
    }

    /**
     * The uploaded picture scaled to fit 360x640 and tinted with a colour from its own hash (the
     * input's brightness is kept). A picture ImageIO cannot read (e.g. WebP) gets a picture from its hash.
     */
    static String imageToImage(byte[] input) {
        BufferedImage src;
        try {
            src = ImageIO.read(new ByteArrayInputStream(input));
        } catch (IOException e) {
            src = null;
        }
        byte[] h = sha256(Base64.getEncoder().encodeToString(input));
        if (src == null) return textToImage(Base64.getEncoder().encodeToString(h));
        double scale = Math.min(1.0, Math.min((double) WIDTH / src.getWidth(), (double) HEIGHT / src.getHeight()));
        int w = Math.max(1, (int) Math.round(src.getWidth() * scale));
        int hgt = Math.max(1, (int) Math.round(src.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, hgt, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, w, hgt, null);
        g.dispose();
        int tr = h[0] & 0xff, tg = h[1] & 0xff, tb = h[2] & 0xff;
        for (int y = 0; y < hgt; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = out.getRGB(x, y);
                int lum = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                int r = (lum + tr) / 2, gg = (lum + tg) / 2, b = (lum + tb) / 2;
                out.setRGB(x, y, (r << 16) | (gg << 8) | b);
            }
        }
        return png(out);
    }

    private static String png(BufferedImage img) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
