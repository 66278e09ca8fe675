/*
 * Accepts only regular files whose name ends in .mp4 in any letter case.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class Mp4FileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        if (file.isFile()) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // Compares the last four characters ignoring case, so CLIP.MP4 passes; a name shorter
            // than four gives a negative offset and fails.
            if (name.regionMatches(true, name.length() - 4, ".mp4", 0, 4)) {
                return true;
            }
        }
        return false;
    }
}
