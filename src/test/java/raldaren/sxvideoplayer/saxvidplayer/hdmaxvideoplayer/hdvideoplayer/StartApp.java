/*
 * The provider is registered before anything else. One entry is then added per regular file, in
 * sorted path order, so a given folder always gives the same entries in the same order. Only after
 * that is the folder list built, so it sees them all.
 */
package raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer;

import androidx.appcompat.widget.Toolbar;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mediastore.MediaProvider;
import raldaren.sxvideoplayer.saxvidplayer.hdmaxvideoplayer.hdvideoplayer.activity.folderlistactivity;

/**
 * The start, not part of the test run: the launcher under Robolectric, on a row per file under the
 * folder given as -Dvideos. Prints the toolbar's title and each folder row that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("videos")).toAbsolutePath())) {
            // The cast lets a for-each run over the stream, so the IOException from
            // getLastModifiedTime and size can leave start(); a lambda passed to forEach could not
            // throw it.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                Screens.add(file.toString(), Files.getLastModifiedTime(file).toMillis() / 1000, 0, Files.size(file));
            }
        }
        folderlistactivity activity = Screens.folders().get();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar2)).getTitle());
        for (String row : Screens.rows(activity.recyclerView)) {
            System.out.println(row);
        }
    }
}
