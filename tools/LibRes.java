// Build tool: links the AARs' resources into the app's (run by pom.xml's antrun step with `java LibRes.java`).
//
//   java LibRes.java prepare <aar-res> <out>
//       copies the res/ of each AAR in <aar-res> (libs/target/aar-res) to <out>/<aar>/, rewritten into forms
//       that Debian's aapt (v0.2) reads, and writes <out>/res-args.txt: "-S dir -S dir ..." in overlay order
//       (the app's res goes before them). Rewrites:
//       - <macro name="m">v</macro> is dropped and each @macro/m reference becomes v;
//       - <id name="x"/> becomes <item type="id" name="x"/>;
//       - an @id/x that no @+id/x or id item declares is declared in <out>/_ids/values/ids.xml;
//       - an attribute that several AARs define keeps the definition of the first in overlay order; the
//         others keep the name only (a reference inside their declare-styleable, nothing at top level);
//       - an android: attribute in a declare-styleable loses its format (aapt reads it as a new definition);
//       - android:lStar (API 31, unknown to aapt's framework) leaves the declare-styleables; the R index
//         S_android_lStar then names S_lStar's slot;
//       - a <dimen> holding a fraction (30%) becomes <item type="dimen" format="fraction">;
//       - a variant for an API level beyond aapt's framework (29) is kept only for resources that no lower
//         level defines, moved to the unversioned folder, its newer framework colours mapped to Material's
//         static palette (system_accent1_600 -> m3_ref_palette_primary40, android:lStar -> that tone).
//
//   java LibRes.java rclasses <aar-res> <R.txt> <out> <app-package> <r-packages.txt> <sources>
//       from aapt's R.txt of the merged table (--output-text-symbols), writes the R classes (the app's ids constant, the AARs' not final):
//       - the app package's R with every symbol;
//       - for each package of <r-packages.txt>, an R whose classes extend the app R's (same symbols);
//       - for each AAR package (its manifest's package), an R with exactly the symbols of that AAR's R.txt.
//       A hand-written top-level R$<type> in <sources> (the decompiled nested class) becomes R's nested class,
//       its members as given, and leaves <sources>.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class LibRes {

    public static void main(String[] args) throws Exception {
        if (args.length == 3 && args[0].equals("prepare")) {
            prepare(Paths.get(args[1]), Paths.get(args[2]));
        } else if (args.length == 7 && args[0].equals("rclasses")) {
            rclasses(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args[4], Paths.get(args[5]), Paths.get(args[6]));
        } else {
            System.err.println("usage: prepare <aar-res> <out> | rclasses <aar-res> <R.txt> <out> <app-package> <r-packages.txt> <sources>");
            System.exit(2);
        }
    }

    // ---- prepare ----

    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_NEW = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern ID_REF = Pattern.compile("(?<![+:\\w])@id/([A-Za-z0-9_.]+)(?![:\\w])");
    static final Pattern ID_ITEM = Pattern.compile("<(?:item\\s[^>]*type=\"id\"[^>]*|id\\s[^>]*)>");
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");

    /** Overlay order: material, the other androidx / Google libraries, the rest, the old support libraries. */
    static int rank(String aar) {
        if (aar.startsWith("com.google.android.material.")) return 0;
        if (aar.startsWith("androidx.")) return 1;
        if (aar.startsWith("com.android.support.")) return 3;
        return 2;
    }

    static List<Path> aarsWithRes(Path aarRes) throws IOException {
        try (Stream<Path> s = Files.list(aarRes)) {
            return s.filter(d -> {
                        Path res = d.resolve("res");
                        try (Stream<Path> c = Files.isDirectory(res) ? Files.list(res) : Stream.empty()) {
                            return c.findAny().isPresent();
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    })
                    .sorted(Comparator.comparingInt((Path d) -> rank(d.getFileName().toString())).thenComparing(d -> d.getFileName().toString()))
                    .collect(Collectors.toList());
        }
    }

    static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static boolean isValues(Path res, Path f) {
        return res.relativize(f).getName(0).toString().matches("values(-.*)?");
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    static void prepare(Path aarRes, Path out) throws Exception {
        List<Path> aars = aarsWithRes(aarRes);
        // first pass: macros and ids over all XML files
        Map<String, String> macros = new HashMap<>();
        Set<String> declaredIds = new HashSet<>();
        Set<String> referencedIds = new TreeSet<>();
        Map<String, String> attrOwner = new HashMap<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            for (Path f : files(res)) {
                if (!f.toString().endsWith(".xml")) continue;
                String text = read(f);
                Matcher m = MACRO_DEF.matcher(text);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                m = ID_NEW.matcher(text);
                while (m.find()) declaredIds.add(m.group(1));
                m = ID_REF.matcher(text);
                while (m.find()) referencedIds.add(m.group(1));
                if (!isValues(res, f) && f.getParent().getFileName().toString().startsWith("color")) {
                    COLORS.add(f.getFileName().toString().replaceAll("\\..*$", ""));
                }
                if (isValues(res, f)) {
                    Matcher c = COLOR_DEF.matcher(text);
                    while (c.find()) COLORS.add(c.group(1));
                    if (text.contains("<attr")) ownAttrs(text, aar.getFileName().toString(), attrOwner);
                    m = ID_ITEM.matcher(text);
                    while (m.find()) {
                        Matcher n = NAME.matcher(m.group());
                        if (n.find()) declaredIds.add(n.group(1));
                    }
                }
            }
        }
        for (String k : new ArrayList<>(macros.keySet())) macros.put(k, expand(macros, macros.get(k), 0));

        deleteTree(out);
        Files.createDirectories(out);
        StringBuilder sArgs = new StringBuilder();
        int rewritten = 0, deduped = 0;
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            Path res = aar.resolve("res");
            Path dst = out.resolve(name);
            Set<String> lower = lowerKeys(res);
            Map<String, Set<String>> moved = new HashMap<>();
            for (Path f : files(res)) {
                Path t = dst.resolve(res.relativize(f).toString());
                String dir = res.relativize(f).getName(0).toString();
                boolean newer = api(dir) > FRAMEWORK_API;
                if (newer) {
                    // a variant for a level beyond aapt's framework: kept only for what no lower variant defines,
                    // moved down to the unversioned folder with the newer framework colours mapped
                    String base = dir.replaceAll("-v\\d+$", "");
                    String fn = f.getFileName().toString();
                    if (isValues(res, f)) {
                        String v = newerValues(expand(macros, read(f), 0), lower, moved.computeIfAbsent(base.replaceFirst("^[^-]+", ""), q -> new HashSet<>()));
                        if (v != null) {
                            Path to = dst.resolve(base).resolve(dir + ".xml");
                            Files.createDirectories(to.getParent());
                            Files.write(to, v.getBytes(StandardCharsets.UTF_8));
                        }
                    } else {
                        String key = dir.split("-")[0] + "/" + fn.replaceAll("\\..*$", "");
                        if (lower.contains(key) || !moved.computeIfAbsent(base.replaceFirst("^[^-]+", ""), q -> new HashSet<>()).add(key)) continue;
                        Path to = dst.resolve(base).resolve(fn);
                        Files.createDirectories(to.getParent());
                        Files.write(to, mapNewerFramework(expand(macros, read(f), 0)).getBytes(StandardCharsets.UTF_8));
                    }
                    rewritten++;
                    continue;
                }
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, t);
                    continue;
                }
                String orig = read(f);
                String text = expand(macros, orig, 0);
                if (!isValues(res, f) && text.contains("@id/")) text = ID_REF.matcher(text).replaceAll("@+id/$1");
                if (isValues(res, f) && (text.contains("<macro") || text.contains("<id ") || text.contains("<attr") || text.contains("%</dimen>"))) {
                    int[] count = {0};
                    text = rewriteValues(text, name, attrOwner, count);
                    deduped += count[0];
                }
                if (!text.equals(orig)) rewritten++;
                Files.write(t, text.getBytes(StandardCharsets.UTF_8));
            }
            sArgs.append(" -S ").append(dst.toAbsolutePath());
        }
        referencedIds.removeAll(declaredIds);
        if (!referencedIds.isEmpty()) {
            Path ids = out.resolve("_ids/values/ids.xml");
            Files.createDirectories(ids.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- ids the AARs reference with @id/ but declare nowhere -->\n<resources>\n");
            for (String id : referencedIds) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.write(ids, sb.toString().getBytes(StandardCharsets.UTF_8));
            sArgs.append(" -S ").append(out.resolve("_ids").toAbsolutePath());
        }
        Files.write(out.resolve("res-args.txt"), sArgs.toString().trim().getBytes(StandardCharsets.UTF_8));
        System.out.println("LibRes: " + aars.size() + " AAR res folders, " + rewritten + " files rewritten, "
                + macros.size() + " macros inlined, " + deduped + " repeated attribute definitions reduced, "
                + referencedIds.size() + " ids declared");
    }

    /** The API level of the framework-res.apk that aapt links against. */
    static final int FRAMEWORK_API = 29;
    static final Pattern TAG = Pattern.compile("<([\\w-]+)\\s([^>]*)>");
    static final Pattern TYPE = Pattern.compile("\\stype=\"([^\"]+)\"");

    static int api(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** type/name of each resource that the AAR defines in folders of levels aapt's framework knows. */
    static Set<String> lowerKeys(Path res) throws IOException {
        Set<String> keys = new HashSet<>();
        for (Path f : files(res)) {
            String dir = res.relativize(f).getName(0).toString();
            if (api(dir) > FRAMEWORK_API) continue;
            String fn = f.getFileName().toString();
            if (!isValues(res, f)) {
                keys.add(dir.split("-")[0] + "/" + fn.replaceAll("\\..*$", ""));
                continue;
            }
            Matcher m = TAG.matcher(read(f));
            while (m.find()) {
                String k = valueKey(m.group(1), m.group(2));
                if (k != null) keys.add(k);
            }
        }
        return keys;
    }

    static String valueKey(String tag, String attrs) {
        Matcher n = NAME.matcher(attrs);
        if (!n.find()) return null;
        if (tag.equals("item")) {
            Matcher t = TYPE.matcher(attrs);
            return t.find() ? t.group(1) + "/" + n.group(1) : null;
        }
        return tag.replaceAll("^(string|integer)-array$", "array") + "/" + n.group(1);
    }

    /** The resources of a newer-level values file that no lower level (nor an earlier newer one) defines. */
    static String newerValues(String text, Set<String> lower, Set<String> moved) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        int kept = 0;
        for (Element e : children(root)) {
            String k = valueKey(e.getTagName(), (e.hasAttribute("name") ? " name=\"" + e.getAttribute("name") + "\"" : "")
                    + (e.hasAttribute("type") ? " type=\"" + e.getAttribute("type") + "\"" : ""));
            if (k == null || lower.contains(k) || !moved.add(k)) root.removeChild(e);
            else kept++;
        }
        return kept == 0 ? null : mapNewerFramework(serialize(doc));
    }

    /** android: attributes newer than aapt's framework that AARs list in their declare-styleables. */
    static final Set<String> NEWER_ANDROID_ATTRS = Set.of("android:lStar");

    static final Set<String> COLORS = new HashSet<>();
    static final Pattern COLOR_DEF = Pattern.compile("<color\\s+name=\"([^\"]+)\"");

    static final Pattern SYSTEM_TONE = Pattern.compile("@android:color/system_(accent1|accent2|accent3|neutral1|neutral2)_(\\d+)");
    static final Pattern LSTAR = Pattern.compile("\\s*android:lStar=\"(\\d+)\"");

    /**
     * The API 31 system palette colours (system_accent1_600 ...) and the lStar tone attribute, which aapt's
     * framework lacks, become the static Material palette colour of the same (or the nearest) tone (m3_ref_palette_primary40 ...);
     * the API 34 role colours (system_error_light ...) the static scheme's (m3_sys_color_light_error ...).
     */
    static String mapNewerFramework(String text) {
        Matcher tags = Pattern.compile("<[^>]*>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (tags.find()) {
            String tag = tags.group();
            Matcher l = LSTAR.matcher(tag);
            Integer tone = l.find() ? Integer.valueOf(l.group(1)) : null;
            if (tone != null) tag = LSTAR.matcher(tag).replaceAll("");
            tag = mapTones(tag, tone);
            tags.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        tags.appendTail(sb);
        String r = mapTones(sb.toString(), null);
        if (r.contains("@android:color/system_") || r.contains("android:lStar")) {
            throw new IllegalStateException("a framework colour aapt does not know is left in:\n" + r);
        }
        return r;
    }

    static String mapTones(String text, Integer tone) {
        Matcher m = SYSTEM_TONE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int shade = Integer.parseInt(m.group(2));
            int t = tone != null ? tone : shade == 10 ? 99 : shade == 50 ? 95 : 100 - shade / 10;
            String palette = Map.of("accent1", "primary", "accent2", "secondary", "accent3", "tertiary", "neutral1", "neutral", "neutral2", "neutral_variant").get(m.group(1));
            int best = -1;
            for (int c = 0; c <= 100; c++) {
                if (COLORS.contains("m3_ref_palette_" + palette + c) && (best < 0 || Math.abs(c - t) < Math.abs(best - t))) best = c;
            }
            if (best < 0) throw new IllegalStateException("no m3_ref_palette_" + palette + " colours");
            m.appendReplacement(sb, "@color/m3_ref_palette_" + palette + best);
        }
        m.appendTail(sb);
        // the API 34 role colours (system_error_light ...): the static Material scheme's colour of that role
        return sb.toString().replaceAll("@android:color/system_(\\w+?)_(light|dark)\\b", "@color/m3_sys_color_$2_$1");
    }

    static String serialize(Document doc) throws TransformerException {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    /** The text with each @macro/ reference replaced by the macro's value (macros may name macros). */
    static String expand(Map<String, String> macros, String text, int depth) {
        if (!text.contains("@macro/")) return text;
        if (depth > 20) throw new IllegalStateException("macro cycle in " + text);
        Matcher m = MACRO_REF.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("no macro " + m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return expand(macros, sb.toString(), depth + 1);
    }

    static String rewriteValues(String text, String aar, Map<String, String> attrOwner, int[] count) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        for (Element e : children(root)) {
            switch (e.getTagName()) {
                case "macro":
                    root.removeChild(e);
                    break;
                case "id": {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    NamedNodeMap as = e.getAttributes();
                    for (int i = 0; i < as.getLength(); i++) item.setAttribute(as.item(i).getNodeName(), as.item(i).getNodeValue());
                    while (e.getFirstChild() != null) item.appendChild(e.getFirstChild());
                    root.replaceChild(item, e);
                    break;
                }
                case "dimen":
                    if (e.getTextContent().trim().endsWith("%")) {
                        // aapt reads no fraction in a <dimen>: the same dimen as an item of format fraction
                        Element item = doc.createElement("item");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e);
                    }
                    break;
                case "attr":
                    if (!e.getAttribute("name").startsWith("android:") && !aar.equals(attrOwner.getOrDefault(e.getAttribute("name"), aar))) {
                        root.removeChild(e);
                        count[0]++;
                    }
                    break;
                case "declare-styleable":
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        if (NEWER_ANDROID_ATTRS.contains(a.getAttribute("name"))) {
                            e.removeChild(a);
                            count[0]++;
                            continue;
                        }
                        if (a.getAttribute("name").startsWith("android:") ? isDefinition(a) : repeated(a, aar, attrOwner)) {
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            count[0]++;
                        }
                    }
                    break;
                default:
            }
        }
        return serialize(doc);
    }

    static boolean isDefinition(Element a) {
        return a.hasAttribute("format") || !children(a).isEmpty();
    }

    /** True when another AAR earlier in overlay order defines this attribute. */
    static boolean repeated(Element a, String aar, Map<String, String> attrOwner) {
        return isDefinition(a) && !aar.equals(attrOwner.getOrDefault(a.getAttribute("name"), aar));
    }

    /** Records the AAR as the owner of each attribute it defines that no AAR before it defines. */
    static void ownAttrs(String text, String aar, Map<String, String> attrOwner) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        for (Element e : children(root)) {
            List<Element> attrs = e.getTagName().equals("declare-styleable") ? children(e) : List.of(e);
            for (Element a : attrs) {
                if (a.getTagName().equals("attr") && isDefinition(a)) attrOwner.putIfAbsent(a.getAttribute("name"), aar);
            }
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // ---- rclasses ----

    /** One symbol of an R.txt: "int type name value" or "int[] styleable name { v, ... }". */
    static final class Sym {
        final boolean array;
        final String type, name, value;

        Sym(boolean array, String type, String name, String value) {
            this.array = array;
            this.type = type;
            this.name = name;
            this.value = value;
        }
    }

    static List<Sym> readRtxt(Path f) throws IOException {
        List<Sym> l = new ArrayList<>();
        for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            l.add(new Sym(p[0].equals("int[]"), p[1], p[2], p.length > 3 ? p[3].trim() : ""));
        }
        return l;
    }

    static String pkgOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void rclasses(Path aarRes, Path rtxt, Path out, String appPkg, Path rPackages, Path sources) throws Exception {
        // the merged table: type -> name -> symbol
        Map<String, Map<String, Sym>> table = new TreeMap<>();
        for (Sym s : readRtxt(rtxt)) table.computeIfAbsent(s.type, k -> new TreeMap<>()).put(s.name, s);

        writeR(out, appPkg, table, sources, null, false);

        int extra = 0;
        for (String p : Files.readAllLines(rPackages, StandardCharsets.UTF_8)) {
            p = p.trim();
            if (p.isEmpty() || p.equals(appPkg)) continue;
            writeR(out, p, table, sources, appPkg, false);
            extra++;
        }

        // the AAR packages: each one's R.txt names its symbols (two versions of one package share an R)
        Map<String, Map<String, Set<String>>> wanted = new TreeMap<>();
        Set<String> arrays = new HashSet<>();
        try (Stream<Path> s = Files.list(aarRes)) {
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                Path r = aar.resolve("R.txt"), mf = aar.resolve("AndroidManifest.xml");
                if (!Files.isRegularFile(r) || !Files.isRegularFile(mf)) continue;
                List<Sym> syms = readRtxt(r);
                if (syms.isEmpty()) continue;
                String pkg = pkgOf(mf);
                if (pkg == null || pkg.equals(appPkg)) continue;
                Map<String, Set<String>> w = wanted.computeIfAbsent(pkg, k -> new TreeMap<>());
                for (Sym sym : syms) {
                    w.computeIfAbsent(sym.type, k -> new TreeSet<>()).add(sym.name);
                    if (sym.array) arrays.add(pkg + ":" + sym.name);
                }
            }
        }
        int missing = 0, total = 0;
        for (Map.Entry<String, Map<String, Set<String>>> e : wanted.entrySet()) {
            Map<String, Map<String, Sym>> sub = new TreeMap<>();
            List<String> absent = new ArrayList<>();
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                Map<String, Sym> have = table.getOrDefault(t.getKey(), Collections.emptyMap());
                Map<String, Sym> m = sub.computeIfAbsent(t.getKey(), k -> new TreeMap<>());
                for (String n : t.getValue()) {
                    total++;
                    Sym s = have.get(n);
                    if (s == null && t.getKey().equals("styleable") && n.contains("_android_")) {
                        // an android: attribute newer than aapt's framework (android:lStar) reads the
                        // styleable's own attribute of that name (lStar)
                        s = have.get(n.replace("_android_", "_"));
                        if (s != null) s = new Sym(false, "styleable", n, s.value);
                    }
                    if (s == null) {
                        missing++;
                        absent.add(t.getKey() + "." + n);
                        s = new Sym(false, t.getKey(), n, "0");
                        if (t.getKey().equals("styleable") && (!n.contains("_") || arrays.contains(e.getKey() + ":" + n))) s = new Sym(true, t.getKey(), n, "{ }");
                    }
                    m.put(n, s);
                }
            }
            writeR(out, e.getKey(), sub, sources, null, true);
            if (!absent.isEmpty()) {
                // names an old AAR's R.txt keeps from the library versions it was built against
                System.out.println("LibRes: " + e.getKey() + ".R: " + absent.size() + " symbols not in the merged table, set to 0 ("
                        + String.join(", ", absent.subList(0, Math.min(3, absent.size()))) + (absent.size() > 3 ? ", ..." : "") + ")");
            }
        }
        System.out.println("LibRes: R for " + appPkg + ", " + extra + " more app packages, " + wanted.size()
                + " AAR packages (" + total + " symbols, " + missing + " not in the merged table)");
    }

    static boolean handWritten(Path sources, String pkg, String type) {
        Path src = sources.resolve(pkg.replace('.', '/'));
        return Files.exists(src.resolve("R$" + type + ".java")) || Files.exists(src.resolve("R$" + type + ".kt"));
    }

    /**
     * The body of a hand-written top-level R$<type> (the decompiled form of R's nested class): R holds it as
     * its nested class, so the top-level file leaves the sources to be compiled (its members are in R).
     */
    static String handWrittenBody(Path sources, String pkg, String type) throws IOException {
        Path f = sources.resolve(pkg.replace('.', '/')).resolve("R$" + type + ".java");
        if (!Files.exists(f)) return null;
        String src = read(f);
        Matcher m = Pattern.compile("class\\s+R\\$" + type + "\\b[^{]*\\{").matcher(src);
        if (!m.find()) return null;
        Files.delete(f);
        return src.substring(m.end(), src.lastIndexOf('}'));
    }

    /** Statements of a class initializer, split over methods so that none nears the 64 KB code limit. */
    static final int CHUNK = 2000;

    static void writeR(Path out, String pkg, Map<String, Map<String, Sym>> table, Path sources, String superPkg, boolean finalClasses) throws IOException {
        Path dir = out.resolve(pkg.replace('.', '/'));
        StringBuilder sb = new StringBuilder();
        sb.append("/* Generated by tools/LibRes.java from the merged resource table. */\npackage ").append(pkg).append(";\n\n");
        sb.append("public final class R {\n    private R() {}\n");
        for (Map.Entry<String, Map<String, Sym>> t : table.entrySet()) {
            String type = t.getKey();
            String own = handWrittenBody(sources, pkg, type);
            if (own == null && superPkg != null && handWritten(sources, superPkg, type) && !type.equals("styleable")) continue;
            if (superPkg != null && own == null) {
                sb.append("\n    public static final class ").append(type).append(" extends ").append(superPkg).append(".R.").append(type).append(" {\n        private ").append(type).append("() {}\n    }\n");
                continue;
            }
            sb.append("\n    public static ").append(finalClasses ? "final " : "").append("class ").append(type).append(" {\n");
            Set<String> declared = new HashSet<>();
            if (own != null) {
                // the hand-written R$<type>'s members (their values as given), then the table's other symbols
                sb.append(own).append("\n");
                Matcher d = Pattern.compile("\\b(\\w+)\\s*=").matcher(own);
                while (d.find()) declared.add(d.group(1));
            }
            List<String> init = new ArrayList<>();
            int weight = 0;
            for (Sym s : t.getValue().values()) {
                if (declared.contains(s.name)) continue;
                if (s.array) {
                    sb.append("        public static int[] ").append(s.name).append(";\n");
                    String body = s.value.replaceAll("^\\{\\s*|\\s*\\}$", "");
                    init.add(s.name + " = new int[] { " + body + " };");
                } else if (type.equals("styleable")) {
                    // an index into an array, not a resource id: a constant
                    sb.append("        public static final int ").append(s.name).append(" = ").append(s.value).append(";\n");
                } else if (superPkg == null && !finalClasses) {
                    // the app's ids are constants, as annotations (@BindView(R.id.x)) and switch labels need
                    sb.append("        public static final int ").append(s.name).append(" = ").append(s.value).append(";\n");
                } else {
                    sb.append("        public static int ").append(s.name).append(";\n");
                    init.add(s.name + " = " + s.value + ";");
                }
            }
            List<List<String>> chunks = new ArrayList<>();
            List<String> cur = null;
            for (String st : init) {
                int w = 1 + st.length() / 12;
                if (cur == null || weight + w > CHUNK) {
                    cur = new ArrayList<>();
                    chunks.add(cur);
                    weight = 0;
                }
                cur.add(st);
                weight += w;
            }
            if (!chunks.isEmpty()) {
                sb.append("\n        static {\n");
                for (int i = 0; i < chunks.size(); i++) sb.append("            init").append(i).append("();\n");
                sb.append("        }\n");
                for (int i = 0; i < chunks.size(); i++) {
                    sb.append("\n        private static void init").append(i).append("() {\n");
                    for (String st : chunks.get(i)) sb.append("            ").append(st).append("\n");
                    sb.append("        }\n");
                }
            }
            sb.append("\n        ").append(finalClasses ? "private" : "protected").append(" ").append(type).append("() {}\n    }\n");
        }
        sb.append("}\n");
        Files.createDirectories(dir);
        Files.write(dir.resolve("R.java"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
