/*
 * Tests ConsoleFinestre by answering its modal dialogs from a Swing timer instead of a user. Each
 * test queues answers in the order its dialogs appear, then calls the method and checks the result
 * or the captured option panes. Failing input is expected to end in System.exit, which is caught
 * here through a security manager.
 */
package io;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.*;
import javax.swing.*;
import org.junit.*;
import org.junit.rules.Timeout;

public class ConsoleFinestreTest {

    /**
     * Ends a test after 20 seconds, for example when a dialog is never answered.
     */
    @Rule
    public Timeout limite = Timeout.seconds(20);

    private final List<JOptionPane> pannelli = new ArrayList<>();

    /***
     * Risponde ai dialoghi in attesa: OK col testo (null come annulla).
     */
    private void rispondi(String... risposte) {
        Thread chiamante = Thread.currentThread();
        Iterator<String> prossima = Arrays.asList(risposte).iterator();
        // Runs on the event thread every 50 ms; a window is answered only while the test thread's
        // stack shows it blocked in a modal wait, so no answer is spent early.
        new javax.swing.Timer(50, evento -> {
            for (Window finestra : Window.getWindows()) {
                if (finestra.isShowing() && prossima.hasNext()
                        && Arrays.toString(chiamante.getStackTrace()).contains("WaitDispatchSupport")) {
                    JOptionPane pannello = (JOptionPane) ((JDialog) finestra).getContentPane().getComponent(0);
                    // Keeps the dialog title as the pane name for later checks.
                    pannello.setName(((JDialog) finestra).getTitle());
                    pannelli.add(pannello);
                    pannello.setInputValue(prossima.next());
                    pannello.setValue(JOptionPane.OK_OPTION);
                }
            }
        }).start();
    }

    @Test
    public void leggiString() {
        rispondi("Mario", null);
        assertEquals("Mario", ConsoleFinestre.leggiString(""));
        assertNull(ConsoleFinestre.leggiString(""));
    }

    @Test
    public void leggiInt() {
        rispondi("42");
        assertEquals(42, ConsoleFinestre.leggiInt(""));
    }

    @Test
    public void leggiChar() {
        rispondi("x");
        assertEquals('x', ConsoleFinestre.leggiChar(""));
    }

    @Test
    public void leggiDouble() {
        rispondi("3.5");
        assertEquals(3.5, ConsoleFinestre.leggiDouble(""), 0);
    }

    @Test
    public void stampa() {
        rispondi("");
        ConsoleFinestre.stampa("Ciao");
        assertEquals("Output", pannelli.get(0).getName());
        assertEquals("Ciao", pannelli.get(0).getMessage());
        assertEquals(JOptionPane.PLAIN_MESSAGE, pannelli.get(0).getMessageType());
        assertTrue(pannelli.get(0).getIcon().getIconWidth() > 0);
    }

    private void esce(Runnable lettura, String errore) {
        try {
            lettura.run();
            // Reached only if the read returned instead of exiting.
            fail();
        }
        catch (SecurityException e) {
            // The name exitVM.0 shows System.exit was called with status 0.
            assertEquals("exitVM.0", e.getMessage());
        }
        assertEquals("Errore, digita " + errore, pannelli.get(pannelli.size() - 1).getMessage());
    }

    @AfterClass
    public static void ripristina() {
        // Removes the manager set in erroriEscono so the JVM can exit after the tests.
        System.setSecurityManager(null);
    }

    @Test
    public void erroriEscono() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permesso) {
                if (permesso.getName().startsWith("exitVM")) {
                    throw new SecurityException(permesso.getName());
                }
            }
        });
        // Answers alternate: bad input, then an empty reply that closes the error message; null
        // gives no text to the decimal prompt.
        rispondi("abc", "", "xy", "", null, "");
        esce(() -> ConsoleFinestre.leggiInt(""), "un numero intero");
        esce(() -> ConsoleFinestre.leggiChar(""), "un solo carattere");
        esce(() -> ConsoleFinestre.leggiDouble(""), "un numero con la virgola");
    }
}
