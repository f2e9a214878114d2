/*
 * Bundles two string values with an integer distance in package-visible fields.
 */
package Deteccion;

public class Distancia {
	 	String a;
	 	String b;
	 	int distancia;
	 	
	 	public Distancia(String a,String b,int distancia){
	 		this.a= a;
	 		this.b=b;
	 		this.distancia=distancia;
	 	}
	}
