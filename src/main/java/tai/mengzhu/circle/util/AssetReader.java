/*
 * Loads one asset file into a String, using the Context that LitePalApplication holds.
 */
package tai.mengzhu.circle.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.litepal.LitePalApplication;

public class AssetReader {

    // Reads a whole file from assets as UTF-8 text.
    public static String readAsset(String fileName) {
        try (InputStream in = LitePalApplication.getContext().getAssets().open(fileName)) {
            // Copies in 4096-byte chunks until read returns -1, so an asset of any size loads
            // whole.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception that carries the file
            // name, so callers need no throws clause.
            throw new IllegalStateException("cannot read asset " + fileName, e);
        }
    }
}
