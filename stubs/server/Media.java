/*
 * Stand-in for the app's own HTTP backend: the small files it serves in place of the real server's media (images as
 * solid-colour PNGs, gift animations as GIFs, scene videos and accompaniments as tiny MP4/MP3 payloads) and the banner
 * and article pages, all made in code.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {

    private Media() {
    }

    static String type(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".html")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    /** A 48x48 PNG of one colour (0xRRGGBB). */
    static byte[] png(int rgb) {
        try {
            int w = 48, h = 48;
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0, i = 0; y < h; y++) {
                raw[i++] = 0; // filter: none
                for (int x = 0; x < w; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }

    /** A 1x1 GIF of one colour (0xRRGGBB). */
    static byte[] gif(int rgb) {
        return new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0,
                ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, ';'};
    }

    /** A few silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz), about a quarter second. */
    static byte[] mp3() {
        int frame = 417, frames = 10;
        byte[] b = new byte[frame * frames];
        for (int f = 0; f < frames; f++) {
            b[f * frame] = (byte) 0xFF;
            b[f * frame + 1] = (byte) 0xFB;
            b[f * frame + 2] = (byte) 0x90;
            b[f * frame + 3] = (byte) 0x64;
        }
        return b;
    }

    /** A small MP4-like payload: an ftyp box and an empty mdat box, tagged with the scene's name. */
    static byte[] mp4(String tag) {
        byte[] t = tag.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'}, 0, 24);
        int len = 8 + t.length;
        out.write(new byte[]{0, 0, (byte) (len >> 8), (byte) len, 'm', 'd', 'a', 't'}, 0, 8);
        out.write(t, 0, t.length);
        return out.toByteArray();
    }

    static byte[] html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
        return page.getBytes(StandardCharsets.UTF_8);
    }

    /** Pages: banner pages (ad/ID.html) and the articles (mobile/article/detail/id/N.html). */
    static byte[] page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int id;
        try {
            id = Integer.parseInt(name.substring(0, name.length() - ".html".length()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (path.startsWith("ad/")) {
            for (Store.Ad ad : Store.ads) if (ad.id == id) return html(ad.title, ad.content);
            return null;
        }
        if (path.startsWith("mobile/article/detail/id/")) {
            String[] titles = {null, null, "关于我们", "用户协议", "隐私政策", "钱包帮助"};
            if (id < 2 || id >= titles.length) return null;
            return html(titles[id], "K歌之王 · " + titles[id]);
        }
        return null;
    }
}
