package gg.galleren.outpost;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.Server;

/**
 * Starts the stand-in server in the test's JVM, feeds it console lines and returns what it printed.
 */
final class ConsoleRun
{
	// Red (Alice, Carol) and Blue (Bob); Alice, an operator, stores the capture zone -5 60 -5 to 5 70 5 in world outpost.
	static final String[] ZONE = { "join Alice", "join Bob", "join Carol", "op Alice", "faction Red Alice Carol", "faction Blue Bob",
			"tp Alice outpost 0 64 0", "select Alice -5 60 -5 5 70 5", "as Alice /outpost setcapcuboid" };
	// ZONE, then Alice alone on it long enough for Red to capture.
	static final String[] CAPTURED = lines(ZONE, "wait 450");

	static String[] lines(String[] first, String... more)
	{
		return Stream.concat(Arrays.stream(first), Arrays.stream(more)).toArray(String[]::new);
	}

	// The first group of each match of the pattern, in order.
	static List<String> found(String pattern, String out)
	{
		List<String> found = new ArrayList<>();
		for (Matcher matcher = Pattern.compile(pattern).matcher(out); matcher.find();) found.add(matcher.group(1));
		return found;
	}

	// Forgets what an earlier run stored.
	static void clean() throws IOException
	{
		Path mstore = Paths.get("mstore");
		if (!Files.exists(mstore)) return;
		try (Stream<Path> files = Files.walk(mstore))
		{
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	// Edits a stored entity, mstore/COLLECTION/instance.json, as a server owner would.
	static void edit(String collection, String from, String to) throws IOException
	{
		Path file = Paths.get("mstore", collection, "instance.json");
		String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		if (!json.contains(from)) throw new IllegalArgumentException(from + " is not in " + json);
		Files.write(file, json.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	static String run(String... lines) throws Exception
	{
		return runLeavingOut(Arrays.asList(), lines);
	}

	static String runLeavingOut(List<String> leftOut, String... lines) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try
		{
			new Server(leftOut).console(new BufferedReader(new StringReader(String.join("\n", lines))));
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}
}
