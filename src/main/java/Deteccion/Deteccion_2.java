package Deteccion;

import Analisis.Analisis_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jgrapht.WeightedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.jgrapht.graph.SimpleWeightedGraph;

/**
 * Community detection by edge removal. Each round removes the edges with the highest shortest-path
 * contribution per unit weight. Rounds stop once modularity of the resulting components stops
 * rising.
 */
public class Deteccion_2 {

	//EL GRAFO DONDE SE APLICARA LA DETECTION ALGORITHM
	public WeightedGraph<String, DefaultEdge> grafo = new SimpleWeightedGraph(DefaultWeightedEdge.class);
	/**
	 * Built with the same vertices and edges as grafo but never loses edges, so modularity is
	 * always measured against the full original graph.
	 */
	public WeightedGraph<String, DefaultEdge> grafoInicial = new SimpleWeightedGraph(DefaultWeightedEdge.class);
	HashMap<String, Integer> TodoPesos = new HashMap<String,Integer>();
	/**
	 * Summed over every ordered vertex pair and keyed by DefaultEdge.toString, "(source :
	 * target)". One undirected edge may appear under both orientations.
	 */
	HashMap<String, Double> ContribucionesFinal = new HashMap<String,Double>();
	/**
	 * Maps the node name to its author and id. Only vertices declared on node lines have an entry.
	 */
	HashMap<String, NodoLattes> nodosLattes;

	/**
	 * Last weighted contribution per edge. It is not cleared between rounds, so removed edges keep
	 * their final value.
	 */
	public HashMap<String, Double> todoContribuciones = new HashMap<String, Double>();
	ArrayList<Ruta> todoRutasCortas = new ArrayList<Ruta>();
	Vector<String> colores = new Vector<String>();

	public Deteccion_2(){

		colores.addElement("violet");      
		colores.addElement("coral");         
		colores.addElement("blue");          
		colores.addElement("aquamarine4");   
		colores.addElement("blueviolet");    
		colores.addElement("brown");         
		colores.addElement("burlywood");     
		colores.addElement("cadetblue");     	
		colores.addElement("chartreuse");    
		colores.addElement("chocolate");     
		colores.addElement("beige");              
		colores.addElement("cornflowerblue");
		colores.addElement("crimson"); 
		colores.addElement("cyan");
		colores.addElement("darkgoldenrod");   
		colores.addElement("darkgreen");          
		colores.addElement("darkorange");    
		colores.addElement("darkorchid");    
		colores.addElement("deeppink");      
		colores.addElement("deepskyblue");    
		colores.addElement("gold");           
		colores.addElement("hotpink");       
		colores.addElement("indianred");      
		colores.addElement("khaki");         
		colores.addElement("olivedrab1");     
		colores.addElement("palegreen");      
		colores.addElement("seagreen1");      
		colores.addElement("thistle");       
		colores.addElement("tomato");         
		colores.addElement("yellow"); 
		
		
		nodosLattes = new HashMap<String, NodoLattes>();
	}
	/**
	 * Parses Graphviz-style text line by line into both graphs. Node lines (containing node, label
	 * and URL, without "--") create a vertex and its NodoLattes. Lines with "--" add a weighted
	 * edge, creating any end vertex not yet seen.
	 */
	public void construirGrafoCanon(String entrada){

		StringTokenizer datos= new StringTokenizer(entrada, "\n");
		String a= "";
		String nodo1 = "";
		String nodo2 = "";
		String valor = "";
		DefaultEdge tmp1 = new DefaultEdge();
		DefaultEdge tmp2 = new DefaultEdge();
		while(datos.hasMoreTokens()){

			a= datos.nextToken();
			if(a.contains("node") && a.contains("label") && a.contains("URL") && !a.contains("--")){

				// The first whitespace token is the node name; the rest is split on commas. So
				// label must come before the first comma, and the URL field must follow it.
				StringTokenizer linea = new StringTokenizer(a);
				String nodo = linea.nextToken();
				String nombre = linea.nextToken(",");

				String id = linea.nextToken(",");

				grafoInicial.addVertex(nodo);
				grafo.addVertex(nodo);

				// label="X" yields X (skips '="', stops at the last quote). The id is the text
				// after the last '/' and before the last quote of the URL field.
				NodoLattes tmp = new NodoLattes(nombre.subSequence(nombre.indexOf("=")+2, nombre.lastIndexOf("\"")).toString() , id.subSequence(id.lastIndexOf("/")+1, id.lastIndexOf("\"")).toString());


				nodosLattes.put(nodo, tmp);
			}

			if(a.contains("--") ){

				String [] extremos =a.split("--");	
				for (int i = 0; i < extremos.length; i++) {

					if(i== 0){
						nodo1 = extremos[i].trim();
					}
					if(i==1){

						// Edge lines must look like a -- b [label=3, ...], with a space after "--"
						// and a numeric label ended by a space or comma; here b and 3 are taken. A
						// missing label or a non-number throws.
						String [] etiqueta = extremos[1].split("label=");
						String [] palabrasEtiqueta = etiqueta[1].split(" ");

						valor = palabrasEtiqueta[0].split(",")[0];

						String[] palabras = extremos[1].split(" ");
						nodo2 = palabras[1].trim();

						if(!grafo.containsVertex(nodo1)){
							grafoInicial.addVertex(nodo1);
							grafo.addVertex(nodo1);
						}

						if(!grafo.containsVertex(nodo2)){
							grafoInicial.addVertex(nodo2);
							grafo.addVertex(nodo2);
						}

						// The graph is undirected, so b--a after a--b is skipped and the first
						// weight wins. A self-loop a--a makes SimpleWeightedGraph throw.
						if(!grafo.containsEdge(nodo1, nodo2)){

							tmp1 = grafoInicial.addEdge(nodo1, nodo2);
							grafoInicial.setEdgeWeight(tmp1, Double.parseDouble(valor));

							tmp2 = grafo.addEdge(nodo1, nodo2);
							grafo.setEdgeWeight(tmp2, Double.parseDouble(valor));

						}

					}
				}
			}

		}


	}

	/**
	 * Returns the whole file with every line ending in "\n". On an I/O error the trace is printed
	 * and whatever was read so far, possibly nothing, is returned.
	 */
	public String getContents(String filename) {
		// lee el archivo que se usa para cargar el grafo
		StringBuilder contents = new StringBuilder();

		try {

			BufferedReader input =  new BufferedReader(new FileReader(filename));
			try {
				String line = null;

				while ((line= input.readLine()) !=null){

					contents.append(line);
					contents.append("\n");

				}	      

			}finally {

				input.close();
			}

		}catch (IOException ex) {
			ex.printStackTrace();
		}

		return contents.toString();
	}



	/**
	 * Breadth-first search from b that counts hops; edge weights play no part. Every neighbour
	 * pair met is recorded as a Predecesor, and crearGrafoGeodesic keeps only those on shortest
	 * paths to a. Returns null if either vertex is missing or a is unreachable.
	 */
	public WeightedGraph<String, DefaultEdge>  GeodesicPath(String a, String b ){

		Distancia distanciaactual;
		int d = 0;
		//Cola encolados
		LinkedList<String> cola = new LinkedList<String>();
		HashMap<String, Distancia> distancias= new HashMap<String, Distancia>();
		LinkedList<Predecesor> predecesores = new LinkedList<Predecesor>();
		HashMap<String, String> encolados = new HashMap<String, String>();


		if(grafo.containsVertex(b) && grafo.containsVertex(a)){

			/**El nodo inicial se agrega a la cola*/
			cola.add(b);
			/**El nodo inicial agragado a la cola se agrega al HashMap de distancia**/
			distanciaactual= new Distancia(b,b,0);
			distancias.put(b, distanciaactual);
			encolados.put(b, b);
			String actual;

			while(!cola.isEmpty()){

				actual = cola.pop();

				// Each vertex is queued once, at first discovery, so popped distances never
				// decrease and d only steps up by one.
				if(distancias.get(actual).distancia != d){
					d = d+1;
				}

				if(distancias.get(actual).distancia== d){

					//El while ingresa cada uno de los vecinos de actual, entre ellos a, para sacar sus aristas y demas atributos.
					Set<DefaultEdge> aristas = grafo.edgesOf(actual);
					Iterator<DefaultEdge> it= aristas.iterator();

					while(it.hasNext()){

						/**Se contruye a cada uno de los vecinos de actual, la distancia es la distancia de su vecino actual + 1*/
						DefaultEdge ari= it.next();
						String tmp= grafo.getEdgeTarget(ari);
						if (tmp.equals(actual)){
							tmp = grafo.getEdgeSource(ari);
						}
						distanciaactual = new Distancia(b,tmp,d+1);
						/**Verifica si ya existen como vecinos ingresados por el HashMap de distancias*/
						if(!distancias.containsKey(tmp)){
							distancias.put(tmp, distanciaactual);
						}
						/**Construcción del Predecesor a*/
						Predecesor predecesor = new Predecesor(actual,tmp);


						/**Agrega el predecesor a la lista de predecesores*/
						predecesores.add(predecesor);

						// Keeps a vertex from being queued twice. Its predecessor pair is still
						// recorded above, which crearGrafoGeodesic needs for vertices with several
						// parents.
						if(encolados.containsKey(tmp)){
							encolados.put(tmp, tmp);

						}
						else{


							cola.add(tmp);

							encolados.put(tmp, tmp);
						}

					}
				}

			}

		}

		return crearGrafoGeodesic(distancias,predecesores,a,b);
	}

	/**
	 * Walks back from a, linking each vertex to every recorded neighbour one step closer to b.
	 * Each edge's source is the end farther from b, and buscarHojas and contributionbeetweeness
	 * rely on that. Example: path a-x-b gives edges (a : x) and (x : b).
	 */
	public WeightedGraph<String, DefaultEdge>  crearGrafoGeodesic(HashMap<String, Distancia> distancias, LinkedList<Predecesor> predecesores, String a , String b ){
		WeightedGraph<String, DefaultEdge> geodesic = new SimpleWeightedGraph(DefaultWeightedEdge.class);
		LinkedList<String> cola = new LinkedList<String>();
		cola.add(a);
		String actual;
		while(!cola.isEmpty()){

			actual =cola.pop();
			if(!geodesic.containsVertex(actual)){
				geodesic.addVertex(actual);
			}

			// Only a can be absent here, because every queued predecessor was itself reached by
			// the search. Absence means there is no path, and null is returned.
			if(distancias.containsKey(actual)){
				int d= distancias.get(actual).distancia;

				// Scans the whole predecessor list for each popped vertex. A vertex reached from
				// several children is queued again, but adding an existing edge leaves the graph
				// unchanged.
				for (int i = 0; i < predecesores.size(); i++) {
					if(actual.equals(predecesores.get(i).b) && distancias.get(predecesores.get(i).a).distancia == d-1){

						//Si el predecesor esta a distancia d-1, se agrega con su arista al grafo geodesic
						geodesic.addVertex(predecesores.get(i).a);
						cola.add(predecesores.get(i).a);
						geodesic.addEdge(actual,predecesores.get(i).a);
					}

				}

			}
			else {
				//No existe ruta entre a y b
				geodesic=null;
			}
		}

		return geodesic;

	}

	/**
	 * Second search, from a over the geodesic graph only. pesos is 1 at a; every other vertex gets
	 * the sum of pesos of its neighbours one step nearer a, which is the number of shortest paths
	 * reaching it. Example: a-x-b plus a-y-b gives x=1, y=1, b=2.
	 */
	public HashMap<DefaultEdge, Double> beetweeness(WeightedGraph<String, DefaultEdge> geodesic, String a, String b ){

		LinkedList<String> cola = new LinkedList<String>();
		HashMap<String, Distancia> distancias= new HashMap<String, Distancia>();
		HashMap<String, Integer> pesos= new HashMap<String, Integer>();
		Distancia distanciaactual;
		HashMap<String, String> visitados= new HashMap<String, String>();

		if(geodesic.containsVertex(b) && geodesic.containsVertex(a)){

			//El nodo inicial se agregar al HashMap de distancia

			int d = 0;
			int peso= 1;
			String actual= a;
			distanciaactual= new Distancia(actual,actual,d);

			distancias.put(a, distanciaactual);
			//Asignando el peso=1 al nodo inicial
			pesos.put(a,peso);
			d=distancias.get(actual).distancia;

			//Recorder los vecindarios
			Set<DefaultEdge> aristas = geodesic.edgesOf(actual);
			Iterator<DefaultEdge> it= aristas.iterator();
			while(it.hasNext()){
				DefaultEdge ari= it.next();
				String tmp= geodesic.getEdgeTarget(ari);
				if (tmp.equals(actual)){
					tmp = geodesic.getEdgeSource(ari);
				}
				//Lazos no verificados, pentientes
				cola.add(tmp);

				if(!visitados.containsKey(actual)){
					/**Se contruye a cada uno de los vecinos de actual, la distancia es la distancia de su vecino actual + 1**/


					distanciaactual = new Distancia(tmp,actual,d+1);
					distancias.put(tmp, distanciaactual);
					//Metiendo los vecinos con el peso del nodo actual
					pesos.put(tmp,peso);


				}

			}

			visitados.put(actual,actual);


			//Recorriendo todo el grafo origen inicial
			while(!cola.isEmpty()){


				actual = cola.pop();
				d=distancias.get(actual).distancia;
				peso=pesos.get(actual);
				//Recorrer nuevamente los vecindarios

				aristas = geodesic.edgesOf(actual);
				it= aristas.iterator();
				while(it.hasNext()){
					DefaultEdge ari= it.next();
					String tmp= geodesic.getEdgeTarget(ari);
					if (tmp.equals(actual)){
						tmp = geodesic.getEdgeSource(ari);
					}
					// Edges touching an already expanded vertex are ignored, which keeps the
					// counts from flowing back toward a.
					if(!(visitados.containsKey(actual)||visitados.containsKey(tmp))){

						if(!distancias.containsKey(tmp)){

							//Hay que agregar los nuevos datos del nodo a la lista de distancias.
							distanciaactual = new Distancia(tmp,actual,d+1);
							distancias.put(tmp, distanciaactual);
							//Metiendo los vecinos con el peso del nodo actual
							pesos.put(tmp,peso);
							//La cola tendra que recorrer estos nodos.
							cola.add(tmp);


						}else{//El nodo existe
							// Another parent one level up adds its count. The vertex is queued
							// again, but its second pop does nothing because it is visited by
							// then.
							if(distancias.get(tmp).distancia == distancias.get(actual).distancia+1){
								//hay que agregar pesos
								pesos.put(tmp, pesos.get(tmp)+peso);
								cola.add(tmp);
							}

						}

					}   		
				}
				//El nodo actual ya debe ser contabilizado

				visitados.put(actual,actual);
			}

		}
		return contributionbeetweeness(geodesic, pesos, a, b);
	}

	/**
	 * Spreads credit from the leaves back toward a; for a graph from crearGrafoGeodesic the only
	 * leaf is b. A leaf edge gets pesos(source)/pesos(leaf). An edge into v gets (1 + sum of v's
	 * outgoing credits) * pesos(source)/pesos(v). For a-x-b plus a-y-b: (x : b) = 1/2 and (a : x)
	 * = 1.5.
	 */
	public HashMap<DefaultEdge, Double> contributionbeetweeness(WeightedGraph<String, DefaultEdge> geodesic, HashMap<String, Integer> pesos, String a, String b){

		ArrayList<Object> hojas = buscarHojas(geodesic);
		HashMap<DefaultEdge, Double> contribucion = new HashMap<DefaultEdge,Double>();
		LinkedList<String> cola = new LinkedList<String>();
		double contrib = 0;
		//Inicializar las aristas de las hojas con su contribucion
		for (int i = 0; i < hojas.size(); i++) {

			Set<DefaultEdge> aristas = geodesic.edgesOf((String)hojas.get(i));
			Iterator<DefaultEdge> it= aristas.iterator();
			while(it.hasNext()){
				DefaultEdge arista=it.next();

				String tmp= geodesic.getEdgeSource(arista);
				double k=pesos.get(tmp);
				double t=pesos.get((String)hojas.get(i));
				double value = k/t;

				//Preguntamos si existe la arista en el HashMap 
				if(ContribucionesFinal.containsKey(arista.toString())){

					contrib=value + ContribucionesFinal.get(arista.toString());

				}else{

					contrib=value;
				}



				// contribucion holds this pair's own value, which later steps read;
				// ContribucionesFinal holds the running total over all pairs.
				contribucion.put(arista, value);





				ContribucionesFinal.put(arista.toString(),contrib);



				cola.add(tmp);

			}

		}


		//ahora asignando el valor a los otros nodo del grafo geodesic
		while(!cola.isEmpty()){
			String actual = cola.pop();
			//Entrar a la revision de las aristas del nodo actual desde la cola
			ArrayList<DefaultEdge> aristasEntrantes= new ArrayList<DefaultEdge>();
			Set<DefaultEdge> aris= geodesic.edgesOf(actual);
			Iterator<DefaultEdge> iter=aris.iterator();
			double valor;
			double suma=0;
			//Verificando las aristas de salida y lo de entrada.
			while(iter.hasNext()){
				DefaultEdge aristatmp= iter.next();
				//Si la arista tiene al nodo como origen
				if(geodesic.getEdgeSource(aristatmp).equals(actual)){
					valor =contribucion.get(aristatmp);
					suma= suma + valor;
				}else{
					aristasEntrantes.add(aristatmp);
					cola.add(geodesic.getEdgeSource(aristatmp));
				}
			}
			suma= suma+1;

			//ya tengo las aristas de entrada y los nodos origen en entrada
			//array list de aristas entrantes
			double factor=0;
			for (int i = 0; i < aristasEntrantes.size(); i++) {
				// An edge already credited is skipped when its target is popped again.
				if(!contribucion.containsKey(aristasEntrantes.get(i))){
					double wi =pesos.get(geodesic.getEdgeSource(aristasEntrantes.get(i)));
					double wj =pesos.get(geodesic.getEdgeTarget(aristasEntrantes.get(i)));
					factor = wi/wj;
					factor =suma *factor;
					if(ContribucionesFinal.containsKey(aristasEntrantes.get(i).toString())){

						contrib=factor + ContribucionesFinal.get(aristasEntrantes.get(i).toString());

					}else{

						contrib=factor;
					}

					contribucion.put(aristasEntrantes.get(i), factor);
					ContribucionesFinal.put(aristasEntrantes.get(i).toString(),contrib);

				}
			}

		}
		return contribucion;
	}


	/**
	 * Returns the vertices that are the source of none of their edges; an isolated vertex counts
	 * as one.
	 */
	public ArrayList<Object> buscarHojas(WeightedGraph<String, DefaultEdge> geodesic){

		ArrayList<Object> hojas = new ArrayList<Object>();
		Set<String> cVertices = geodesic.vertexSet();
		Iterator<String> it = cVertices.iterator();
		boolean esOrigen;
		while(it.hasNext()){
			esOrigen = false;
			String tmp= it.next();
			Set<DefaultEdge> aris = geodesic.edgesOf(tmp);
			Iterator<DefaultEdge> iter= aris.iterator();
			while(iter.hasNext()){
				DefaultEdge aristatmp = iter.next();

				if(geodesic.getEdgeSource(aristatmp).equals(tmp)){
					esOrigen = true;
					break;
				}else{
					esOrigen = false;
				}

			}
			if(!esOrigen){
				hojas.add(tmp);
			}

		}
		return hojas;
	}  


	/**
	 * Every ordered pair is processed, so each unordered pair is counted from both ends. Pairs
	 * with no path are skipped. Results accumulate in ContribucionesFinal, which must be reset
	 * beforehand.
	 */
	public void obtenerContribuciones() {

		Set<String> vertices = grafo.vertexSet();
		Iterator<String> it = vertices.iterator();
		while(it.hasNext()){

			String verticeActual = it.next();

			Iterator<String> iter = vertices.iterator();
			while(iter.hasNext()){

				String verticeTmp = iter.next();
				if (verticeTmp.equals(verticeActual))
					continue;

				WeightedGraph<String, DefaultEdge> rutasCortas = GeodesicPath(verticeActual, verticeTmp);

				//Si es null significa que no se creo el grafo Geodesic, porque no existe una ruta entre ELLOS.
				if(rutasCortas!=null){
					beetweeness(rutasCortas, verticeActual, verticeTmp);
				} 
			} 
		}
	}


	//*nombre del archivo.txt donde se guarda el resultado clustering obtenido
	public String dividirGrafoConPesos(String filename){
		/**imagen respuesta**/
		String imagenRespuesta="";
		// Each round recomputes contributions on the current grafo, removes every edge tied for
		// the highest weighted value, and rates the components left. The first round is compared
		// with 0. It stops when modularity falls or nothing was removed, then writes the partition
		// from before that round. grafo keeps the extra removal. The returned string is always
		// empty.
		double modanterior =0;
		double modactual=0;
		boolean continuar = true;
		LinkedList<WeightedGraph<String, DefaultEdge>> anterior = dibujarGrafoConPesos(grafo,new LinkedList<String>(),"grafo_pesos_coloreado.png");
		LinkedList<WeightedGraph<String, DefaultEdge>> actual = new LinkedList<WeightedGraph<String, DefaultEdge>>();
		int i=0;
		while(continuar){
			/**Resetear contribuciones**/
			ContribucionesFinal = new HashMap<String,Double>();
			TodoPesos = new HashMap<String,Integer>();
			/**Obtener contribuciones de todo el grafo y las almacena en ContribucionesFinal**/
			obtenerContribuciones();

			/**Sort y dejar los de mayor contribucion o frecuencia**/
			/***
			 * Recorrer todo el grafo.
			 */
			/**Obtner todas las aristas del grafo**/
			Set<DefaultEdge> aristas = grafo.edgeSet();
			Iterator<DefaultEdge> it = aristas.iterator();
			double mayor =0;
			double valor = 0;
			double valor2 = 0;
			double contribucion = 0;
			double peso =1;
			double ponderacion = 0;
			LinkedList<ContribucionReal> ContriReal = new LinkedList<ContribucionReal>();
			//POr cada arista, obtenemos la contribucion

			while(it.hasNext()){
				DefaultEdge arista = it.next();

				// Same text as DefaultEdge.toString with the ends swapped. A geodesic graph may
				// have stored this edge the other way round, so both keys are summed.
				String aristainvertida = "(" + grafo.getEdgeTarget(arista)+" : "+grafo.getEdgeSource(arista)+")";
				
				if(ContribucionesFinal.containsKey(arista.toString())){
					/** Se obtiene la contribucion de la arista **/
					valor2 = 0;
					if(ContribucionesFinal.containsKey(aristainvertida)){
						valor2 = ContribucionesFinal.get(aristainvertida);
					}
					valor = ContribucionesFinal.get(arista.toString());
					/**contrbibucion1 + contribucion2**/
					contribucion = valor + valor2; 
					/**se obtiene el peso de la arista**/
					peso = grafo.getEdgeWeight(arista);
					/**ponderacion= (contr1 + contr2)/ peso*/
					ponderacion = contribucion/ peso;
					ContriReal.add(new ContribucionReal(ponderacion,arista));
					todoContribuciones.put(arista.toString(), ponderacion);

					/**Si la ponderacion es mayor, reemplaza en mayor a la pondarcion**/
					if(ponderacion > mayor)
						mayor = ponderacion;

				}
			}
			ArrayList<String> nodosAristasRemovidas = new ArrayList<String>();
			/**Ordenando de menor a mayor las ContribucionReal; se recorren desde el final**/


			Collections.sort(ContriReal,new OrdenarContribucionRealporContribucion());
			ContribucionReal tmp = new ContribucionReal();
			int tmnInicial = ContriReal.size();

			/**Removiendo las aristas con la mayor contribucion
			 **/
			String aristasRemovidas = "";
			LinkedList<String> arRemovidas = new LinkedList<String>(); 
			for(int j =tmnInicial-1; j>=0; j--){
				tmp = ContriReal.get(j);
				// Exact equality: only values identical to mayor count as tied. The list is sorted
				// ascending, so walking from the end meets them first. removeLast keeps index j
				// pointing at the current last element.
				if(tmp.getContribucion()==mayor){

					/**agregando nodos vecinos a la lista**/
					if(!nodosAristasRemovidas.contains(grafo.getEdgeSource(tmp.getArista())))
						nodosAristasRemovidas.add(grafo.getEdgeSource(tmp.getArista()));
					if(!nodosAristasRemovidas.contains(grafo.getEdgeTarget(tmp.getArista())))
						nodosAristasRemovidas.add(grafo.getEdgeTarget(tmp.getArista()));	
					/**agregando la arista a la lista de aristas removidas**/
					arRemovidas.add(tmp.getArista().toString());

					//Remueve la arista del grafo Principal
					grafo.removeEdge(tmp.getArista());
					aristasRemovidas += tmp.getArista().toString() ;
					/**Retirando la mayor contribucion**/
					ContriReal.removeLast();

				}else
					break;


			}

			//Sumar uno para los archivos sequenciales.
			actual= dibujarGrafoConPesos(grafo,arRemovidas,"grafo_pesos_coloreado_"+i+".png");
			Analisis_2 an= new Analisis_2(grafoInicial, actual);

			modanterior= modactual;
			modactual= an.calcularModularidad();
			// Equal modularity keeps going, so anterior always holds the last partition that did
			// not lower it.
			if(modactual>=modanterior && !arRemovidas.isEmpty()){
				continuar= true; 
				/**Modularidad incrementó o la misma modularidad es guardada para su siguiente iteración**/
				anterior = actual;
			}else{
				continuar=false;
				//Escribir el sub grafo que resulto
				/**llama al metodo imprimirRespuesta para que imprima y continuar**/
				imprimirRespuesta(anterior, filename);
			}

			i++;

		}


		return imagenRespuesta;
	}

	/**
	 * Writes one line per vertex as id<TAB>community, with communities numbered from 1 in list
	 * order. Every vertex needs a NodoLattes entry. A vertex seen only on an edge line makes the
	 * lookup throw; the trace is printed and the file is left partly written.
	 */
	public void imprimirRespuesta(LinkedList<WeightedGraph<String, DefaultEdge>> subGrafos, String filename) {
		FileWriter fichero = null;
		PrintWriter pw = null;
		int i=0;
		int j=0;
		try{
			fichero = new FileWriter(filename);
			pw = new PrintWriter(fichero);

			Set<String> comunidad;
			Iterator<String> it;
			while(i<subGrafos.size()){
				j=i+1;
				comunidad= subGrafos.get(i).vertexSet();
				it=comunidad.iterator();
				while(it.hasNext()){
					pw.println(nodosLattes.get(it.next()).id + "\t"+j);
				}
				i++;

			}


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != fichero)
					fichero.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

	}

	/**
	 * Splits graph into connected components by breadth-first search. Each subgraph holds vertices
	 * only, with no edges, and the list follows vertexSet iteration order.
	 */
	public LinkedList<WeightedGraph<String, DefaultEdge>> dibujarGrafoConPesos(WeightedGraph<String, DefaultEdge> graph, LinkedList<String> arRemovidas,String imageFileName){

		LinkedList<WeightedGraph<String, DefaultEdge>> subGrafos = new LinkedList<WeightedGraph<String, DefaultEdge>>();

		LinkedList<String> cola= new LinkedList<String>();
		LinkedList<String> pintados= new LinkedList<String>();
		int i=0;	
		Set<String> vertices= graph.vertexSet();
		Iterator<String> it=vertices.iterator();
		while(it.hasNext()){
			
			WeightedGraph<String, DefaultEdge> subGrafoTemporal = new SimpleWeightedGraph(DefaultWeightedEdge.class);
			String primeratemporal= it.next();
			//Evitar nodos que ya se hayan encolado con anterioridad
			if(!cola.contains(primeratemporal) && !pintados.contains(primeratemporal) ){
				cola.add(primeratemporal);

				while(!cola.isEmpty()){
					String tmp= cola.pop();					
					//Evitar nodos que ya se hayan agregado con anterioridad
					if(!pintados.contains(tmp)){
						pintados.add(tmp);
						subGrafoTemporal.addVertex(tmp);
					} 

					//Verificar a los vecincos de ese nodo		
					Set<DefaultEdge> vecinos = graph.edgesOf(tmp);
					if(vecinos!=null){
						Iterator<DefaultEdge> iter=vecinos.iterator();

						DefaultEdge temporal;

						while(iter.hasNext()){

							temporal =iter.next();
							/**Pregunta si es origen de la arista**/
							if(graph.getEdgeSource(temporal).equals(tmp)){
									if(!pintados.contains(graph.getEdgeTarget(temporal))){
										//Se agrega el vecino al subgrafo actual
										pintados.add(graph.getEdgeTarget(temporal));
										subGrafoTemporal.addVertex(graph.getEdgeTarget(temporal));
										if(!cola.contains(graph.getEdgeTarget(temporal))){
											cola.add(graph.getEdgeTarget(temporal));
										}	
									}
							}else if(graph.getEdgeTarget(temporal).equals(tmp)){
									if(!pintados.contains(graph.getEdgeSource(temporal))){
										//Se agrega el vecino al subgrafo actual
										pintados.add(graph.getEdgeSource(temporal));
										subGrafoTemporal.addVertex(graph.getEdgeSource(temporal));
										if(!cola.contains(graph.getEdgeSource(temporal))){
											cola.add(graph.getEdgeSource(temporal));
										}	
									}
							}
						}
					}
				}
				
				subGrafos.add(subGrafoTemporal);
				i++;
			}
		}

	
		return subGrafos;
	}		
}
