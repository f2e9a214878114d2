/*
 * On the AWT event thread, passes args[0] to getContents, gives the result to construirGrafoCanon,
 * then calls dividirGrafoConPesos with args[1].
 */
import Deteccion.Deteccion_2;

import java.awt.EventQueue;

public class Main {
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {					
					Deteccion_2 obj = new Deteccion_2();
					String entrada = obj.getContents(args[0]);
					System.out.println("processing ...");
					obj.construirGrafoCanon(entrada);
					obj.dividirGrafoConPesos(args[1]);
					System.out.println("the process has finished successfully");
				} catch (ArrayIndexOutOfBoundsException e) {
					// A missing first or second argument ends up here and exits with status -1.
					System.out.println("Missing parameters");
					System.exit(-1);
				}
			}
		});
	}
}
