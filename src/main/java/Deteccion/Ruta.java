/*
 * Groups a start vertex, an end vertex and the undirected graph of shortest paths between them.
 */
package Deteccion;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.graph.DefaultEdge;

public class Ruta {
	public String nodoInicial = "";
	public String nodoFinal = "";
	public UndirectedGraph <String,DefaultEdge> rutasCortas;

	public Ruta(String nodoInicial, String nodoFinal, UndirectedGraph <String,DefaultEdge> rutasCortas){
		this.nodoInicial = nodoInicial;
		this.nodoFinal = nodoFinal;
		this.rutasCortas = rutasCortas;

	}

	/**
	 * True when the shortest-path graph has an edge joining a and b, in either order.
	 */
	public boolean tieneArista(String a, String b){
		return rutasCortas.containsEdge(a,b);

	}

}
