/*
 * Tests that JNLPDeployer.main reads its arguments as template/output path pairs and writes each
 * template with every "@@" replaced by the user.dir directory. A second test expects a
 * RuntimeException when an output cannot be written.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JNLPDeployerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Writes a template into the temporary folder and returns its absolute path.
	private String template(String contents) throws Exception
	{
		File file = folder.newFile();
		Files.writeString(file.toPath(), contents);
		return file.getPath();
	}

	private String read(String path) throws Exception
	{
		return Files.readString(new File(path).toPath());
	}

	@Test
	public void fillsEachPairWithTheWorkingDirectory() throws Exception
	{
		// The "$" in the folder name checks that the directory is inserted literally, not read as
		// a replacement group.
		String dirName = folder.newFolder("app$1").getPath();
		String in = template("codebase=\"file:@@/\"\r\n<jar href=\"@@/lib/app.jar\"/>");
		String first = folder.getRoot() + "/first.jnlp";
		String second = folder.getRoot() + "/second.jnlp";
		String userDir = System.getProperty("user.dir");
		// Restored in finally so later tests see the real directory even if main throws.
		System.setProperty("user.dir", dirName);
		try
		{
			JNLPDeployer.main(new String[] {in, first, in, second});
		}
		finally
		{
			System.setProperty("user.dir", userDir);
		}

		// CRLF becomes LF, and the last line also gains a newline.
		String expected = "codebase=\"file:" + dirName + "/\"\n<jar href=\"" + dirName + "/lib/app.jar\"/>\n";
		assertEquals(expected, read(first));
		assertEquals(expected, read(second));
	}

	@Test(expected = RuntimeException.class)
	public void failsWhenAnOutputCannotBeWritten() throws Exception
	{
		// The "missing" folder is never created, so writing must fail.
		JNLPDeployer.main(new String[] {template("@@"), folder.getRoot() + "/missing/lost.jnlp"});
	}
}
