/*
 * Reads every class file under target/classes with ASM, runs two checks and collects every failure
 * into one list reported at the end. ViewBinding classes are inflated through their static inflate
 * method. For each referenced `_` class, the R.layout constants its code loads are inflated and
 * measured. Each internalFindViewById call in onViewChanged is matched to the id pushed before it
 * and the cast after it. Minimum counts make a scan that finds too few classes fail.
 */
package com.norretix.pos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every screen can open: each ViewBinding the build compiles inflates its layout, and each AndroidAnnotations `_`
 * class finds every view its onViewChanged looks up, of the type it casts to, in the layout it inflates.
 * The classes are read from target/classes (ASM); a `_` class that no other class names (nor its base class) opens no
 * screen (an old copy left in the tree) and is not checked. Each of those views, its layout laid out in the 1280x800
 * window (a dialog's or a view's: at most that), lies inside it, and the lists, pagers and frames the code fills get room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ResourcesTest {

    @Test
    public void everyBindingInflatesAndEveryUnderscoreClassFindsItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        Set<Object> layouts = new HashSet<>();
        // Collects all layout ids, so a loaded int constant counts as a layout only if it equals
        // one of them.
        for (Field f : R.layout.class.getFields()) {
            layouts.add(f.getInt(null));
        }
        Map<String, String> texts = new LinkedHashMap<>();
        Map<String, ClassNode> classes = new LinkedHashMap<>();
        // Sorted so that classes, and therefore the fault list, come in a stable order.
        try (Stream<Path> files = Files.walk(Paths.get("target/classes/com"))) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
                byte[] bytes = Files.readAllBytes(p);
                ClassNode node = new ClassNode();
                // Debug info and frames are not needed. Labels remain and are skipped below.
                new ClassReader(bytes).accept(node, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                classes.put(node.name, node);
                // ISO-8859-1 maps each byte to one char, so ASCII class names in the constant pool
                // can be searched as plain text.
                texts.put(node.name, new String(bytes, StandardCharsets.ISO_8859_1));
            }
        }
        List<String> faults = new ArrayList<>();
        int bindings = 0;
        int underscores = 0;
        for (ClassNode cls : classes.values()) {
            String name = cls.name.replace('/', '.');
            if (cls.interfaces.contains("androidx/viewbinding/ViewBinding")) {
                bindings++;
                try {
                    // Reflection wraps a thrown exception in InvocationTargetException, which
                    // rootCause unwraps to the real failure.
                    Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (Throwable t) {
                    faults.add(name + ": " + rootCause(t));
                }
            }
            MethodNode onViewChanged = cls.methods.stream()
                    .filter(m -> m.name.equals("onViewChanged") && m.desc.equals("(Lorg/androidannotations/api/view/HasViews;)V"))
                    .findFirst().orElse(null);
            // Skips classes without onViewChanged(HasViews), and `_` classes that no other class
            // refers to.
            if (onViewChanged == null || !namedElsewhere(texts, cls.name, cls.superName)) {
                continue;
            }
            // the layout(s) the class inflates or sets: the R.layout constants in its code
            List<Integer> own = new ArrayList<>();
            for (MethodNode m : cls.methods) {
                for (AbstractInsnNode insn : m.instructions) {
                    if (insn instanceof LdcInsnNode && layouts.contains(((LdcInsnNode) insn).cst)) {
                        own.add((Integer) ((LdcInsnNode) insn).cst);
                    }
                }
            }
            if (own.isEmpty()) {
                continue; // no layout of its own: a view that holds no children
            }
            underscores++;
            List<View> roots = new ArrayList<>();
            Class<?> cl = Class.forName(name);
            // && binds tighter than ||. Activities and non-dialog fragments count as full windows;
            // everything else, dialogs and views, only needs to fit.
            boolean window = Activity.class.isAssignableFrom(cl) || android.app.Fragment.class.isAssignableFrom(cl)
                    && !android.app.DialogFragment.class.isAssignableFrom(cl);
            try {
                for (int layout : own) {
                    // Each layout gets its own parent, so the layouts of one class are measured
                    // apart.
                    ViewGroup parent = new FrameLayout(activity);
                    inflater.inflate(layout, parent, true);
                    // EXACTLY forces a window to fill 1280x800, while AT_MOST lets a dialog or
                    // view wrap its content up to that size.
                    int mode = window ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
                    parent.measure(View.MeasureSpec.makeMeasureSpec(1280, mode), View.MeasureSpec.makeMeasureSpec(800, mode));
                    parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
                    roots.add(parent);
                }
            } catch (Throwable t) {
                // A class whose layout can't inflate gets one fault, and none of its lookups are
                // checked.
                faults.add(name + ": " + rootCause(t));
                continue;
            }
            // each lookup: the id pushed before internalFindViewById, the type it is cast to after it
            for (AbstractInsnNode insn : onViewChanged.instructions) {
                if (!(insn instanceof MethodInsnNode) || !((MethodInsnNode) insn).name.equals("internalFindViewById")) {
                    continue;
                }
                // Assumes the id is pushed right before the call. Any instruction other than a
                // constant or a field read throws ClassCastException and fails the whole test.
                int id = constant(insn.getPrevious());
                AbstractInsnNode next = insn.getNext();
                // ASM's pseudo-instructions, such as labels, have opcode -1 and are skipped to
                // reach the real next instruction.
                while (next != null && next.getOpcode() < 0) {
                    next = next.getNext();
                }
                // With no cast, the result is only used as a View, so any found view passes.
                String type = next != null && next.getOpcode() == Opcodes.CHECKCAST
                        ? ((TypeInsnNode) next).desc.replace('/', '.') : "android.view.View";
                Class<?> viewType = Class.forName(type);
                List<View> found = roots.stream().map(r -> (View) r.findViewById(id)).filter(v -> v != null)
                        .collect(Collectors.toList());
                // One view of the wanted type in any of the class's layouts is enough.
                if (found.stream().noneMatch(viewType::isInstance)) {
                    faults.add(name + ": id " + resName(activity, id) + " in "
                            + own.stream().map(l -> resName(activity, l)).collect(Collectors.joining(","))
                            + (found.isEmpty() ? " missing" : " is " + found.get(0).getClass().getName()) + ", wants " + type);
                }
                // Placement is checked for every found view, even when its type did not match.
                for (View v : found) {
                    String off = offWindow(v);
                    if (off != null) {
                        faults.add(name + ": id " + resName(activity, id) + " " + off);
                    }
                }
            }
        }
        // The minimum counts make a scan of an empty or wrong directory fail instead of passing
        // with nothing checked.
        assertTrue("found " + bindings + " bindings, " + underscores + " _ classes", bindings > 300 && underscores > 150);
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Where a view the code finds falls outside the 1280x800 window (or its dialog) or gets no room (a list, pager or
     * frame the code fills, a text field); null when it is shown (or hidden, or inside a scrolling parent).
     */
    private static String offWindow(View v) {
        int x = 0;
        int y = 0;
        // Sums left and top up to the outermost View, the parent FrameLayout placed at 0,0. This
        // gives the view's position in the 1280x800 area.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // Content in a hidden branch, or under a scrolling or adapter view, is not placed
            // within the window, so nothing is reported.
            if (p.getVisibility() != View.VISIBLE || p != v && (p instanceof ScrollView || p instanceof HorizontalScrollView
                    || p instanceof AdapterView)) {
                return null;
            }
            x += p.getLeft();
            y += p.getTop();
        }
        if (v instanceof WebView || v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0
                && v.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return null; // Robolectric's WebView is not laid out; an empty frame that wraps what the code adds to it
        }
        // Example: a 100-wide view at left 1200 ends at 1300, past 1280, and is reported as at
        // 1200,y 100xh. A zero size is reported too.
        if (x < 0 || y < 0 || x + v.getWidth() > 1280 || y + v.getHeight() > 800 || v.getWidth() == 0 || v.getHeight() == 0) {
            return "at " + x + "," + y + " " + v.getWidth() + "x" + v.getHeight();
        }
        return null;
    }

    /** Whether a class other than the `_` class, its base and their inner classes names either of the two. */
    private static boolean namedElsewhere(Map<String, String> texts, String underscore, String base) {
        for (Map.Entry<String, String> e : texts.entrySet()) {
            String k = e.getKey();
            // The class itself, its base and their inner classes mention each other, so their text
            // does not count.
            if (k.equals(underscore) || k.equals(base) || k.startsWith(underscore + "$") || k.startsWith(base + "$")) {
                continue;
            }
            if (names(e.getValue(), underscore) || names(e.getValue(), base)) {
                return true;
            }
        }
        return false;
    }

    private static boolean names(String text, String cls) {
        for (int i = text.indexOf(cls); i >= 0; i = text.indexOf(cls, i + 1)) {
            int end = i + cls.length();
            // End of text counts as a boundary. The next char must not continue a name: searching
            // com/x/Main in Lcom/x/Main_; stops at _ and does not count.
            char c = end < text.length() ? text.charAt(end) : ';';
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '$') {
                return true;
            }
        }
        return false;
    }

    /** An id as the code pushes it: a constant, or a static field of an R class that is not final. */
    private static int constant(AbstractInsnNode insn) throws Exception {
        if (insn instanceof LdcInsnNode) {
            return (Integer) ((LdcInsnNode) insn).cst;
        }
        FieldInsnNode f = (FieldInsnNode) insn;
        // Non-final R fields are read by reflection, so the id is the value the running app sees.
        return Class.forName(f.owner.replace('/', '.')).getField(f.name).getInt(null);
    }

    private static String resName(Activity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            // An id that is not a resource is shown in hex.
            return Integer.toHexString(id);
        }
    }

    /** The innermost cause and the first app frame it passed through. */
    private static String rootCause(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        for (StackTraceElement e : t.getStackTrace()) {
            // The first frame from the app's own package shows where the failure started inside
            // app code.
            if (e.getClassName().startsWith("com.norretix")) {
                return t + " at " + e;
            }
        }
        return t.toString();
    }
}
