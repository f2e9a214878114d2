/*
 * Pairs a dequeued vertex a with a neighbour b found from it.
 */
package Deteccion;

public class Predecesor {
	 	String a;
	 	String b;
	 	
	 	public Predecesor(String a,String b){
	 		this.a= a;
	 		this.b=b;
	 	}
	}
