/*
 * Runs Deteccion_2 end to end. The dot input is read, the graph built and divided with weights,
 * and the tab-separated vertex and community lines written to a temporary file are read back. The
 * cases are two coauthor groups, a triangle, and a missing input file.
 */
package Deteccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Deteccion_2Test {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Each call creates salida.txt in the temporary folder, and TemporaryFolder.newFile throws if
	 * the file already exists, so a test can call this only once.
	 */
	private String detectar(String entrada) throws Exception {
		File salida = carpeta.newFile("salida.txt");
		Deteccion_2 obj = new Deteccion_2();
		obj.construirGrafoCanon(obj.getContents(entrada));
		obj.dividirGrafoConPesos(salida.getPath());
		return new String(Files.readAllBytes(salida.toPath()), "UTF-8");
	}

	@Test(timeout = 10000)
	public void separaLosDosGruposDeCoautores() throws Exception {
		HashMap<String, String> comunidad = new HashMap<String, String>();
		for (String linea : detectar("coautores.dot").split("\n")) {
			String[] campos = linea.split("\t");
			// Column 0 is the vertex identifier and column 1 its community label.
			comunidad.put(campos[0], campos[1]);
		}
		// Six distinct keys show that every vertex was written exactly once.
		assertEquals(6, comunidad.size());
		String uno = comunidad.get("1000000000000001");
		String dos = comunidad.get("2000000000000004");
		// Labels are compared only with each other, so the community numbering itself does not
		// matter.
		assertEquals(uno, comunidad.get("1000000000000002"));
		assertEquals(uno, comunidad.get("1000000000000003"));
		assertEquals(dos, comunidad.get("2000000000000005"));
		assertEquals(dos, comunidad.get("2000000000000006"));
		assertNotEquals(uno, dos);
	}

	@Test(timeout = 10000)
	public void trianguloQuedaEnUnaSolaComunidad() throws Exception {
		File entrada = carpeta.newFile("triangulo.dot");
		// A triangle with weight 2 on every edge has no sparse cut to split along.
		Files.write(entrada.toPath(), ("node1 [label=\"A\", URL=\"x/1\"];\nnode2 [label=\"B\", URL=\"x/2\"];\n"
				+ "node3 [label=\"C\", URL=\"x/3\"];\nnode1 -- node2 [label=2, weight=2];\nnode1 -- node3 [label=2, weight=2];\n"
				+ "node2 -- node3 [label=2, weight=2];\n").getBytes("UTF-8"));
		// Removing carriage returns makes the check independent of the line separator used when
		// writing.
		assertEquals("1\t1\n2\t1\n3\t1\n", detectar(entrada.getPath()).replace("\r", ""));
	}

	@Test(timeout = 10000)
	public void archivoInexistenteTerminaConSalidaVacia() throws Exception {
		// The input path is never created, yet the output file exists and must stay empty.
		assertTrue(detectar(new File(carpeta.getRoot(), "no-existe.dot").getPath()).isEmpty());
	}
}
