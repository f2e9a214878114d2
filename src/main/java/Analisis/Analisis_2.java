package Analisis;

import Deteccion.ContribucionReal;
import Deteccion.OrdenarContribucionRealporContribucion;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jgrapht.WeightedGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Scores a partition by modularity, or replays edges in contribution order and prints which vertex
 * groups merge.
 */
public class Analisis_2 {
	public WeightedGraph<String, DefaultEdge> grafoInicial;
	public LinkedList<WeightedGraph<String,DefaultEdge>> subGrafos;
	double matriz[][];
	HashMap<String,Double> todoContribuciones;
	LinkedList<ContribucionReal> ContriReal;
	Vector<Vector<Integer>> grupos;
	
	public Analisis_2(WeightedGraph<String,DefaultEdge> grafoInicial, LinkedList<WeightedGraph<String,DefaultEdge>> subGrafos){

		this.subGrafos=subGrafos;
		this.grafoInicial=grafoInicial;
		this.matriz=new double[subGrafos.size()][subGrafos.size()];//construimos una matriz

		ContriReal= new LinkedList<ContribucionReal>();
		grupos=new Vector<Vector<Integer>>();
	}
	
	/**
	 * Use this constructor for generarDendrograma; subGrafos and matriz stay null here.
	 */
	public Analisis_2(WeightedGraph<String,DefaultEdge> grafoInicial,HashMap<String,Double> todoContribuciones){

		this.grafoInicial=grafoInicial;
		this.todoContribuciones=todoContribuciones;
		//con todas las contribuciones de cada arista
		ContriReal= new LinkedList<ContribucionReal>();
		grupos=new Vector<Vector<Integer>>();
	}
	
	/**
	 * Example with 2 subgraphs, 2 edges inside the first, 1 inside the second and 1 across: rows
	 * become (0.5, 0.125) and (0.125, 0.25), trace 0.75, squared row sums 0.53125, result 0.21875.
	 * With no edges every cell is 0/0 and the result is NaN.
	 */
	public double calcularModularidad(){
		
		int i = 0;
		Set<DefaultEdge> aristas = grafoInicial.edgeSet(); 
		int cantidadaristas = aristas.size();
		//nron de aristas en el grafo inicial
		Iterator<DefaultEdge> it = aristas.iterator();
		while( it.hasNext()){
			DefaultEdge tmp = it.next();//tomamalas aristas una a una
			String origen = grafoInicial.getEdgeSource(tmp);//sacamos el verice incial de cada arista
			String destino = grafoInicial.getEdgeTarget(tmp);
			int a = -1;
			int b = -1;
			// a is assigned inside the condition when subgraph i holds origen, so the loop stops
			// as soon as both ends are found, whichever comes first. Every endpoint must lie in
			// some subgraph, or a or b stays -1 and the matrix index throws.
			for(i = 0; i<subGrafos.size() && ( !subGrafos.get(i).containsVertex(origen) || ( (a=i)==-1 || b==-1 ) );i++){ 	//verificamsque si el subgrafo i
									
				//verica si los vertice origen (y destino)corresponden al subgrafo i
				//se valida que se constelo una posicion para a y no b pues como observamos al grafos no tiene orden de vertice
				if ( !subGrafos.get(i).containsVertex(destino)) continue;
				b=i;
				
				if( a==-1 || b==-1) continue;	//si a o (y) b estan vacios regrreamos al inicio del ciclo

				break;
			}
				
			if ( a == b ){	//si a(origen) y b(destino)(de la arista q nos dimos en la consulta)conicidende subgrafo 
				
				matriz[a][b]++;//ventage celda i j
			} else {
				//sumamos medio pues a reresenta la ubicacion del vertice is x en subgrafo a y b ubicacion del vertice is y en subgrafo b 
				matriz[a][b]+=0.5;		//en la matriz i j se incrementa una arista que une al subgrafo i con j de acuerdo a la conulta	desde la perspectiva 1
				matriz[b][a]+=0.5;		//en la matriz j i se incrementa una arista que une al subgrafo j con i de acuerdo a la conulta	desde la perspectiva 2
			}
		}
		
		double traza = 0;//suma de la diagonal de la matriz 
		double total = 0;//eevar todos allcuadrado y sumar de la filla 1 iteracion 2 iteracion3 de la matriz 
		double subtotal = 0;
		for(i = 0; i< matriz.length; i++){ //recorre la cantidad e filas y columnas de la matriz
			subtotal = 0;
			for(int j = 0; j< matriz.length; j++)
			{
				matriz[i][j]/=cantidadaristas;//en la matriz se divide entre la cantidad de aristas del total del grafo
				
				if( i == j ) traza +=matriz[i][j];//solo se suma la diagonal
				subtotal += matriz[i][j];//se suma la fila i
			}	
			total += Math.pow(subtotal, 2);//se eleva al cuadrado la suma de la fila y se va sumando
		}
		
		double modularidad = (traza)-(total);//modularidad es igual a la traza e la matriz menos la suma de los cuadrados de las sumas de cada fila 
		return modularidad;
	}

	
	/**
	 * Metodo de analizar el dendrograma
	 */
	public boolean generarDendrograma(){
		
		// Vertices get ids 1..n in vertexSet iteration order; the printed table maps names to the
		// ids used in the merge lines.
		Set<String> vertices=grafoInicial.vertexSet();
		Iterator<String> it=vertices.iterator();
		//tabla de equivalencia 
		System.out.println("vertices "+vertices.size());
		int i=1;
		HashMap<String, Integer> equivalencia = new HashMap<String, Integer>();
		while (it.hasNext()){
			String tem = it.next();
			System.out.println(tem+" "+i);
			equivalencia.put(tem, i);
			i++;
		}
		
		Set<DefaultEdge> aristas=grafoInicial.edgeSet();
		Iterator<DefaultEdge> ite=aristas.iterator();
		System.out.println("aristas "+aristas.size());
		ContribucionReal temporal = new ContribucionReal();
		//agregamos todas las contribuciones reales a un arreglo
		while (ite.hasNext()){
			DefaultEdge tmp=ite.next();
			// Edges are matched by their toString text; an edge with no entry is left out of the
			// merge list.
			if(todoContribuciones.containsKey(tmp.toString())){
			temporal = new ContribucionReal(todoContribuciones.get(tmp.toString()), tmp);
			ContriReal.add(temporal);
			}
		}
		//ordenamos por contribucion
		Collections.sort(ContriReal, new OrdenarContribucionRealporContribucion());
		
		Integer a=-1,b=-1;
		int grupodeA=-1, grupodeB=-1;
		String origen="",destino="";
		Vector<Integer> grupo = new Vector<Integer>();
		
		
		for (int j = 0; j < ContriReal.size(); j++) {
			temporal = ContriReal.get(j);
			// Relies on the "(source : target)" form of DefaultEdge.toString; a vertex name with a
			// space, colon or parenthesis splits into wrong tokens.
			StringTokenizer componentes =  new StringTokenizer (temporal.arista.toString(), "( :)");
			origen=componentes.nextToken();
			destino=componentes.nextToken();
			a= equivalencia.get(origen);
			b= equivalencia.get(destino);
			grupodeA=-1;
			grupodeB=-1;
			// Groups are disjoint and kept sorted, so get(0) is the smallest id and serves as the
			// group's label.
			for(int k = 0; k< grupos.size(); k++){
					if(grupos.get(k).contains(a)){
						grupodeA = k;
						break;
					}
			}
			for(int m = 0; m< grupos.size(); m++){
				if(grupos.get(m).contains(b)){
						grupodeB = m;
						break;
					}
			}
			if (grupodeA==-1 && grupodeB==-1){
				grupo=new Vector<Integer>();
				grupo.add(a);
				grupo.add(b);
				Collections.sort(grupo);
				grupos.add(grupo);
				System.out.println(a+"\t"+b+"\t"+temporal.contribucion+";");
			}else if(grupodeA==-1 && grupodeB!=-1){
				System.out.println(a+"\t"+grupos.get(grupodeB).get(0)+"\t"+temporal.contribucion+";");
				grupos.get(grupodeB).add(a);
				Collections.sort(grupos.get(grupodeB));
			}else if(grupodeA!=-1 && grupodeB==-1){
				System.out.println(grupos.get(grupodeA).get(0)+"\t"+b+"\t"+temporal.contribucion+";");
				grupos.get(grupodeA).add(b);
				Collections.sort(grupos.get(grupodeA));
			}else if(grupos.get(grupodeA).get(0)<grupos.get(grupodeB).get(0)){
				System.out.println(grupos.get(grupodeA).get(0)+"\t"+grupos.get(grupodeB).get(0)+"\t"+temporal.contribucion+";");
				grupos.get(grupodeA).addAll(grupos.get(grupodeB));
				Collections.sort(grupos.get(grupodeA));
				// Removal is by equality; since groups are disjoint only the absorbed vector
				// matches.
				grupos.remove(grupos.get(grupodeB));
				
			}else if(grupos.get(grupodeB).get(0)<grupos.get(grupodeA).get(0)){
				System.out.println(grupos.get(grupodeB).get(0)+"\t"+grupos.get(grupodeA).get(0)+"\t"+temporal.contribucion+";");
				grupos.get(grupodeB).addAll(grupos.get(grupodeA));
				Collections.sort(grupos.get(grupodeB));
				grupos.remove(grupos.get(grupodeA));
			}else{
				// Both ends already share a group, so nothing is merged or printed.
				a=grupos.get(grupodeB).get(0);
				b=grupos.get(grupodeA).get(0);
			}
			
		}
		System.out.println("FIN");
		return true;
	}
	
	public boolean generarDendrogramaIteracion(){
		return true;
	}
}
