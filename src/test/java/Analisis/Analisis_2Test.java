/*
 * Tests Analisis_2 in two ways. First, its modularity on a hand-built four-vertex path split into
 * two pairs. Second, the dendrogram it prints for the communities Deteccion_2 finds in
 * coautores.dot. Standard output is captured so the merge lines and the final marker can be
 * checked.
 */
package Analisis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedList;

import org.jgrapht.WeightedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.graph.SimpleWeightedGraph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Deteccion.Deteccion_2;

public class Analisis_2Test {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Builds a weighted graph that has the given vertices and no edges; each partition part is
	 * made this way.
	 */
	private WeightedGraph<String, DefaultEdge> grafo(String... vertices) {
		WeightedGraph<String, DefaultEdge> g = new SimpleWeightedGraph(DefaultWeightedEdge.class);
		for (String v : vertices)
			g.addVertex(v);
		return g;
	}

	@Test
	public void modularidadDeUnaParticionConocida() {
		// camino a - b - c - d, con la arista del medio escrita de c a b
		WeightedGraph<String, DefaultEdge> inicial = grafo("a", "b", "c", "d");
		inicial.addEdge("a", "b");
		inicial.addEdge("c", "b");
		inicial.addEdge("c", "d");
		// The parts hold vertices only, so the edges behind the expected value can only come from
		// inicial.
		LinkedList<WeightedGraph<String, DefaultEdge>> partes = new LinkedList<WeightedGraph<String, DefaultEdge>>();
		partes.add(grafo("a", "b"));
		partes.add(grafo("c", "d"));
		// la arista b - c cuenta medio en cada grupo: traza 2/3, filas de 1/2, 2/3 - 2 * (1/2)^2 = 1/6
		assertEquals(1.0 / 6, new Analisis_2(inicial, partes).calcularModularidad(), 1e-12);
	}

	/**
	 * Fails if detection plus the dendrogram together run past ten seconds.
	 */
	@Test(timeout = 10000)
	public void dendrogramaUneLosDosGruposAlFinal() throws Exception {
		Deteccion_2 d = new Deteccion_2();
		d.construirGrafoCanon(d.getContents("coautores.dot"));
		// Only the graph fields filled by this run are used below; the written file is never read.
		d.dividirGrafoConPesos(carpeta.newFile("salida.txt").getPath());

		PrintStream original = System.out;
		ByteArrayOutputStream impreso = new ByteArrayOutputStream();
		// Output is redirected so the printed dendrogram can be inspected, and the finally block
		// restores the real stream even if printing throws.
		System.setOut(new PrintStream(impreso, true, "UTF-8"));
		try {
			new Analisis_2(d.grafoInicial, d.todoContribuciones).generarDendrograma();
		} finally {
			System.setOut(original);
		}
		String[] lineas = impreso.toString("UTF-8").split("\n");
		ArrayList<String> uniones = new ArrayList<String>();
		for (String linea : lineas)
			if (linea.matches("\\d+\t\\d+\t.*;"))
				uniones.add(linea);
		// Joining six vertices into one cluster takes exactly five merges.
		assertEquals(5, uniones.size());
		// node1..node6 llevan los numeros 1..6; la ultima union junta {1,2,3} con {4,5,6}
		assertTrue(uniones.get(4).startsWith("1\t4\t"));
		// split drops trailing empty strings, so a final newline after FIN does not hide it.
		assertEquals("FIN", lineas[lineas.length - 1]);
	}
}
