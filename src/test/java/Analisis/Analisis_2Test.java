package Analisis;

import static org.junit.Assert.assertEquals;

import java.util.LinkedList;

import org.jgrapht.WeightedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.graph.SimpleWeightedGraph;
import org.junit.Test;

public class Analisis_2Test {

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
		LinkedList<WeightedGraph<String, DefaultEdge>> partes = new LinkedList<WeightedGraph<String, DefaultEdge>>();
		partes.add(grafo("a", "b"));
		partes.add(grafo("c", "d"));
		// traza 2/3, suma de cuadrados 4 * (1/3)^2 = 4/9, al cuadrado 16/81
		assertEquals(2.0 / 3 - 16.0 / 81, new Analisis_2(inicial, partes).calcularModularidad(), 1e-12);
	}
}
