package Deteccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Deteccion_2Test {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private String detectar(String entrada) throws Exception {
		File salida = carpeta.newFile("salida.txt");
		Deteccion_2 obj = new Deteccion_2();
		obj.construirGrafoCanon(obj.getContents(entrada));
		obj.dividirGrafoConPesos(salida.getPath());
		return new String(Files.readAllBytes(salida.toPath()), "UTF-8");
	}

	@Test(timeout = 10000)
	public void separaLosDosGruposDeCoautores() throws Exception {
		HashMap<String, String> comunidad = new HashMap<String, String>();
		for (String linea : detectar("coautores.dot").split("\n")) {
			String[] campos = linea.split("\t");
			comunidad.put(campos[0], campos[1]);
		}
		assertEquals(6, comunidad.size());
		String uno = comunidad.get("1000000000000001");
		String dos = comunidad.get("2000000000000004");
		assertEquals(uno, comunidad.get("1000000000000002"));
		assertEquals(uno, comunidad.get("1000000000000003"));
		assertEquals(dos, comunidad.get("2000000000000005"));
		assertEquals(dos, comunidad.get("2000000000000006"));
		assertNotEquals(uno, dos);
	}

	@Test(timeout = 10000)
	public void archivoInexistenteTerminaConSalidaVacia() throws Exception {
		assertTrue(detectar(new File(carpeta.getRoot(), "no-existe.dot").getPath()).isEmpty());
	}
}
