/*
 * Holds an author name and an id parsed from a node line.
 */
package Deteccion;

public class NodoLattes {
	public String autor;
	public String id;
	
	public NodoLattes(){
		
	}
	public NodoLattes(String autor, String id ){
		this.autor = autor;
		this.id = id;
		
	}

}
