/*
 * Pairs a graph edge with a numeric contribution so edges can be sorted by that value; the natural
 * ordering compares only the contribution and ignores the edge.
 */
package Deteccion;

import org.jgrapht.graph.DefaultEdge;

/**
 * Representa la contribucion que desibe cada arista
 *
 */
public class ContribucionReal implements Comparable<ContribucionReal>{
	public Double contribucion;
	public DefaultEdge arista;
	
	public ContribucionReal(){
		
	}
	
	public ContribucionReal(Double contribucion,DefaultEdge arista){
		setContribucion(contribucion);
		setArista(arista);
	}

	@Override
	public int compareTo(ContribucionReal o) {
		// Both contributions must be non-null; the no-argument constructor leaves the field null,
		// so such objects cannot be compared.
		return this.contribucion.compareTo(o.contribucion);
	}

	void setArista(DefaultEdge arista){
		this.arista=arista;
	}
	
	DefaultEdge getArista(){
		return arista;
	};
	
	void setContribucion(double contribucion){
		this.contribucion=contribucion;
	}
	
	public double getContribucion() {
		return contribucion;
	}

	@Override
	public String toString() {
		return String.format("{%1s : %2s}", contribucion, arista);
	}

	
	
}
