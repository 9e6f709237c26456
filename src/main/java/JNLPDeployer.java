/*
 * Copies template files, replacing each "@@" with the JVM's current working directory. Arguments
 * come as input/output path pairs; main reads each input with readFile, substitutes, and writes
 * the result with writeFile. Both helpers wrap any failure in RuntimeException, which halts the
 * remaining pairs.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.regex.Matcher;

public class JNLPDeployer
{
	public static void main(String args[])
	{
		// Make sure any $ characters in the replacement directory name are not treated as
		// escapes.
		String dirName = Matcher.quoteReplacement(System.getProperty("user.dir"));

		// Arguments are consumed in pairs, so an odd count throws on args[i + 1] after the earlier
		// pairs are written.
		for (int i = 0; i < args.length; i += 2)
		{
			String inputName = args[i];
			String outputName = args[i + 1];

			String contents = readFile(inputName).replaceAll("@@", dirName);
			writeFile(outputName, contents);
		}
	}

	
	
	
	public static String readFile(String inputName)
	{
		try
		{
			FileInputStream inputStream = new FileInputStream(inputName);
			DataInputStream inputDataStream = new DataInputStream(inputStream);
			// InputStreamReader without a charset decodes with the platform default encoding.
			BufferedReader inputBufferedReader = new BufferedReader(new InputStreamReader(inputDataStream));
			StringBuffer contents = new StringBuffer();
			String line;

			// readLine strips terminators, so CRLF input is written back as "\n" and a trailing
			// newline is always added.
			while ((line = inputBufferedReader.readLine()) != null)
			{
				contents.append(line);
				contents.append("\n");
			}
			
			inputDataStream.close();

			return contents.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	
	
	
	public static void writeFile(String outputName, String contents)
	{
		try
		{
			FileWriter outputStream = new FileWriter(outputName);
			BufferedWriter outputBufferedWriter = new BufferedWriter(outputStream);
		
			outputBufferedWriter.write(contents);
			// Closing flushes the buffer; without it the output could stay empty.
			outputBufferedWriter.close();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
}
