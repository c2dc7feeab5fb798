/*
 * AarPrep: the part of an Android build that Maven lacks, in one JDK-only program.
 * Run by exec-maven-plugin in generate-sources as `java tools/AarPrep.java key=value ...`
 * (Java 11+ single-file launch; nothing to compile or install).
 *
 *  1. puts the classes of every AAR (classes.jar + libs/*.jar) into target/classes
 *     (test-only AARs into target/test-classes), only when the AAR list changed;
 *  2. copies src/main/res and each AAR's res/ into target/android/res/NN-name,
 *     rewriting the few aapt2-only constructs that Android 10's aapt rejects;
 *  3. runs aapt once over all of them (app first, then AARs in Maven's class path order,
 *     --auto-add-overlay) -> target/android/resources.ap_ and R.txt;
 *  4. writes R.java for the app package (all symbols) and for every AAR package
 *     (only the symbols in that AAR's R.txt, with the app's final ids), like AGP does;
 *  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric;
 *  6. mirrors the source roots (srcRoots=a,b) into srcOut, less the files the exclusion list
 *     (excludes=build-excludes.txt) names: both compilers read that mirror.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarPrep {
  static final Map<String, String> opt = new LinkedHashMap<>();

  static String opt(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing option " + k + "=...");
    return v;
  }

  static String opt(String k, String dflt) { return opt.getOrDefault(k, dflt); }

  static void log(String s) { System.out.println("[aar-prep] " + s); }

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path out = Paths.get(opt("out"));
    Path classes = Paths.get(opt("classes"));
    Path testClasses = Paths.get(opt("testClasses"));
    List<Path> mainAars = readList(Paths.get(opt("mainAars")));
    List<Path> allAars = readList(Paths.get(opt("allAars")));
    Set<Path> mainSet = new HashSet<>(mainAars);
    List<Path> testAars = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());
    Files.createDirectories(out);

    // 6. sources, less the exclusion list
    if (opt.containsKey("srcOut")) mirrorSources();

    // 1. classes
    extractClasses(mainAars, classes, out.resolve("classes-main.list"));
    extractClasses(testAars, testClasses, out.resolve("classes-test.list"));

    // 2. resources
    Path resRoot = out.resolve("res");
    deleteTree(resRoot);
    Files.createDirectories(resRoot);
    List<Path> resDirs = new ArrayList<>();
    Path appRes = Paths.get(opt("res"));
    if (Files.isDirectory(appRes)) {
      Path d = resRoot.resolve("00-app");
      copyTree(appRes, d);
      resDirs.add(d);
    }
    // package -> R.txt of each main AAR
    Map<String, List<String>> libSymbols = new LinkedHashMap<>();
    int n = 1;
    for (Path aar : mainAars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path d = resRoot.resolve(String.format("%02d-%s", n++, name));
      boolean hasRes = false;
      String pkg = null;
      List<String> rtxt = List.of();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          if (e.isDirectory()) continue;
          if (e.getName().startsWith("res/")) {
            Path f = d.resolve(e.getName().substring(4));
            Files.createDirectories(f.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, f); }
            hasRes = true;
          } else if (e.getName().equals("AndroidManifest.xml")) {
            String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
            Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
            if (pm.find()) pkg = pm.group(1);
          } else if (e.getName().equals("R.txt")) {
            rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
                .filter(l -> !l.isBlank()).collect(Collectors.toList());
          }
        }
      }
      if (hasRes) resDirs.add(d);
      if (pkg != null && !rtxt.isEmpty()) {
        libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(rtxt);
      }
    }
    for (Path aar : testAars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        long res = z.stream().filter(e -> e.getName().startsWith("res/") && !e.isDirectory()
            && !e.getName().startsWith("res/values/")).count();
        if (res > 0) log("note: resources of test-only " + aar.getFileName() + " are not packaged");
      }
    }
    int fixed = fixResources(resDirs);

    // include=/usr/share/android-framework-res/framework-res.apk (Debian, API 29) instead of the API 34
    // table: library resources for API 30+ cannot link against it, and core's ColorStateListItem
    // styleable needs android:attr/lStar (API 31). Drop those directories and add a one-attr package.
    List<String> includes = new ArrayList<>(List.of(opt("include")));
    if (opt("include").endsWith("framework-res.apk")) {
      int dropped = 0;
      for (Path d : resDirs) {
        if (d.getFileName().toString().equals("00-app")) continue;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(d)) {
          for (Path q : ds) {
            Matcher vm = Pattern.compile("-v(\\d+)(-|$)").matcher(q.getFileName().toString());
            if (vm.find() && Integer.parseInt(vm.group(1)) >= 30) { deleteTree(q); dropped++; }
          }
        }
      }
      Path extra = out.resolve("api29-extra");
      deleteTree(extra);
      Files.createDirectories(extra.resolve("res/values"));
      Files.writeString(extra.resolve("AndroidManifest.xml"),
          "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
      Files.writeString(extra.resolve("res/values/attrs.xml"), "<resources>\n"
          + "  <attr name=\"lStar\" format=\"float\"/>\n"
          + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
      Path extraApk = out.resolve("api29-extra.apk");
      run(List.of(opt("aapt", "aapt"), "package", "-f", "-x", "-M", extra.resolve("AndroidManifest.xml").toString(),
          "-S", extra.resolve("res").toString(), "-F", extraApk.toString()));
      includes.add(extraApk.toString());
      log("API 29 framework: dropped " + dropped + " library -v30+ resource directories, added android:attr/lStar");
    }

    // manifest: aapt needs package=; the AGP-era source manifest may not have it
    String appPkg = opt("package", null);
    Path srcManifest = Paths.get(opt("manifest"));
    String manifest = Files.readString(srcManifest);
    Matcher pm = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(manifest);
    if (pm.find()) {
      if (appPkg != null && !appPkg.equals(pm.group(1)))
        throw new IllegalStateException("package= in manifest (" + pm.group(1) + ") differs from package=" + appPkg);
      appPkg = pm.group(1);
    } else {
      if (appPkg == null) throw new IllegalStateException("manifest has no package=: pass package=...");
      manifest = manifest.replaceFirst("<manifest\\b", "<manifest package=\"" + appPkg + "\"");
    }
    Path manifestOut = out.resolve("AndroidManifest.xml");
    writeIfChanged(manifestOut, manifest);

    // 3. aapt
    Path rawR = out.resolve("aapt-r");
    deleteTree(rawR);
    Files.createDirectories(rawR);
    Path apk = out.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of(opt("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifestOut.toString(),
        "-J", rawR.toString(), "-F", apk.toString(), "--output-text-symbols", out.toString()));
    String[][] passed = {{"minSdk", "--min-sdk-version"}, {"targetSdk", "--target-sdk-version"},
        {"versionCode", "--version-code"}, {"versionName", "--version-name"}};
    for (String[] k : passed) {
      String v = opt.get(k[0]);
      if (v != null && !v.isBlank()) { cmd.add(k[1]); cmd.add(v); }
    }
    for (String inc : includes) { cmd.add("-I"); cmd.add(inc); }
    Path assets = Paths.get(opt("assets", "src/main/assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    String extra = opt("aaptArgs", "").trim();
    if (!extra.isEmpty()) cmd.addAll(Arrays.asList(extra.split("\\s+")));
    String shown = run(cmd);
    if (!shown.isEmpty()) log("aapt said:\n" + shown);

    // 4. R classes
    Map<String, String> ids = new LinkedHashMap<>(); // "type name" -> value text
    List<String> rlines = Files.readAllLines(out.resolve("R.txt"));
    for (String l : rlines) {
      String[] s = l.split(" ", 4);
      if (s.length == 4) ids.put(s[1] + " " + s[2], s[0] + " " + s[3]);
    }
    Map<String, String> rFiles = new TreeMap<>();
    rFiles.put(appPkg, rJava(appPkg, rlines.stream().map(l -> l.split(" ", 4)).filter(s -> s.length == 4)
        .map(s -> s[1] + " " + s[2]).collect(Collectors.toList()), ids));
    int missing = 0;
    for (Map.Entry<String, List<String>> e : libSymbols.entrySet()) {
      if (e.getKey().equals(appPkg)) continue;
      List<String> keys = new ArrayList<>();
      for (String l : e.getValue()) {
        String[] s = l.split(" ", 4);
        if (s.length < 3) continue;
        String key = s[1] + " " + s[2];
        if (!ids.containsKey(key)) {
          if (missing++ < 10 && opt.containsKey("verbose")) log("  no resource for " + e.getKey() + ".R." + key.replace(' ', '.'));
          continue;
        }
        keys.add(key);
      }
      rFiles.put(e.getKey(), rJava(e.getKey(), keys, ids));
    }
    if (missing > 0) log(missing + " symbols of AAR R.txt files name no resource (stale entries of their build; left out; verbose=1 lists them)");
    Path gen = Paths.get(opt("rOut"));
    Set<Path> keep = new HashSet<>();
    for (Map.Entry<String, String> e : rFiles.entrySet()) {
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      keep.add(f);
      writeIfChanged(f, e.getValue());
    }
    if (Files.isDirectory(gen)) {
      try (Stream<Path> s = Files.walk(gen)) {
        for (Path f : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
          if (!keep.contains(f)) Files.delete(f);
      }
    }

    // 5. Robolectric's build-system API file
    Properties tc = new Properties();
    tc.setProperty("android_merged_manifest", manifestOut.toAbsolutePath().toString());
    tc.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    tc.setProperty("android_custom_package", appPkg);
    StringWriter sw = new StringWriter();
    tc.store(sw, null);
    String props = sw.toString().lines().filter(l -> !l.startsWith("#")).sorted().collect(Collectors.joining("\n", "", "\n"));
    writeIfChanged(testClasses.resolve("com/android/tools/test_config.properties"), props);

    log(String.format("%d AARs (%d test-only), %d res dirs, %d files rewritten, %d R classes, %d resources; %.1f s",
        allAars.size(), testAars.size(), resDirs.size(), fixed, rFiles.size(), ids.size(), (System.nanoTime() - t0) / 1e9));
  }

  /** Runs a command; returns its non-blank output lines; fails with them on a non-zero exit. */
  static String run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    String shown = output.lines().filter(l -> !l.isBlank()).collect(Collectors.joining("\n"));
    if (rc != 0) {
      System.err.println(String.join(" ", cmd));
      System.err.println(shown);
      throw new IllegalStateException(cmd.get(0) + " failed with exit code " + rc);
    }
    return shown;
  }

  // ---------------------------------------------------------------- classes

  static void extractClasses(List<Path> aars, Path dest, Path listFile) throws IOException {
    StringBuilder key = new StringBuilder();
    for (Path a : aars) key.append(a).append(' ').append(Files.size(a)).append(' ').append(Files.getLastModifiedTime(a).toMillis()).append('\n');
    Path stamp = dest.resolve("META-INF/aar-prep/" + listFile.getFileName() + ".stamp");
    if (Files.exists(stamp) && Files.readString(stamp).equals(key.toString()) && Files.exists(listFile)) return;
    if (Files.exists(listFile)) { // remove what an older AAR set put there
      for (String f : Files.readAllLines(listFile)) Files.deleteIfExists(dest.resolve(f));
    }
    Set<String> written = new LinkedHashSet<>();
    int dup = 0;
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String n = e.getName();
          if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
          try (ZipInputStream jar = new ZipInputStream(new BufferedInputStream(z.getInputStream(e)))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              String cn = c.getName();
              if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")
                  || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
              Path f = dest.resolve(cn);
              Files.createDirectories(f.getParent());
              byte[] b = jar.readAllBytes();
              if (cn.endsWith(".class")) b = jetify(b);
              if (!written.add(cn)) {
                if (cn.startsWith("META-INF/services/")) {
                  byte[] old = Files.readAllBytes(f);
                  if (old.length > 0 && old[old.length - 1] != '\n') Files.write(f, new byte[] {'\n'}, StandardOpenOption.APPEND);
                  Files.write(f, b, StandardOpenOption.APPEND);
                  continue;
                }
                dup++;
              }
              Files.write(f, b);
            }
          }
        }
      }
    }
    Files.write(listFile, written);
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, key.toString());
    log("extracted " + written.size() + " files from " + aars.size() + " AARs into " + dest
        + (dup > 0 ? " (" + dup + " duplicate entries, last one kept)" : ""));
  }

  // Old support-library names still used by some AARs (refresh-layout-kernel 2.1.0) and their
  // AndroidX classes, as AGP's Jetifier maps them. Longer prefixes first.
  static final String[][] JETIFIER = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v4/content/", "androidx/core/content/"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /** Rewrites support-library class names in a class file's UTF8 constants (slashed and dotted). */
  static byte[] jetify(byte[] b) throws IOException {
    if (!new String(b, StandardCharsets.ISO_8859_1).contains("android") ) return b;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt());           // magic
    out.writeInt(in.readInt());           // minor, major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          String v = in.readUTF(), w = v;
          for (String[] m : JETIFIER) {
            w = w.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
          }
          changed |= !w.equals(v);
          out.writeUTF(w);
          break;
        }
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        default: throw new IOException("constant pool tag " + tag);
      }
    }
    if (!changed) return b;
    in.transferTo(out);
    out.flush();
    return bo.toByteArray();
  }

  // ---------------------------------------------------------------- resources

  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id(?=[\\s/>])");
  static final Pattern ID_END = Pattern.compile("</id>");
  // <attr name="android:x" format=".."/> or with enum/flag children inside a declare-styleable:
  // aapt2 ignores the redefinition, aapt reports "Attribute android:x has already been defined"
  static final Pattern ANDROID_ATTR = Pattern.compile(
      "<attr\\b([^>]*?)\\bname=\"(android:[^\"]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern STRING_TEXT = Pattern.compile("(<(string|item)\\b[^>]*>)(.*?)(</\\2>)", Pattern.DOTALL);
  static final Pattern LONE_APOSTROPHE = Pattern.compile("(?<!\\\\)'");

  /** Rewrites aapt2-only constructs in place; returns the number of files changed. */
  static int fixResources(List<Path> resDirs) throws Exception {
    Map<String, String> macros = new HashMap<>();
    List<Path> files = new ArrayList<>();
    for (Path d : resDirs) {
      try (Stream<Path> s = Files.walk(d)) {
        files.addAll(s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).collect(Collectors.toList()));
      }
    }
    for (Path f : files) {
      if (!isValues(f)) continue;
      String t = Files.readString(f);
      if (!t.contains("<macro")) continue;
      Matcher m = MACRO_DEF.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    int changed = 0;
    for (Path f : files) {
      String t = Files.readString(f);
      String o = t;
      if (isValues(f)) {
        if (t.contains("<macro")) t = MACRO_DEF.matcher(t).replaceAll("");
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\"");
        t = ID_END.matcher(t).replaceAll("</item>");
        t = ANDROID_ATTR.matcher(t).replaceAll(mr -> Matcher.quoteReplacement("<attr name=\"" + mr.group(2) + "\"/>"));
        t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        if (t.contains("'")) {
          t = STRING_TEXT.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(
              mr.group(1) + LONE_APOSTROPHE.matcher(mr.group(3)).replaceAll("\\\\'") + mr.group(4)));
        }
        t = t.replace(">@id/", ">@+id/");
      } else {
        // aapt resolves @id/x in file order: a forward reference fails unless written @+id/x
        t = t.replace("\"@id/", "\"@+id/");
      }
      if (t.contains("@macro/")) {
        t = MACRO_REF.matcher(t).replaceAll(mr -> {
          String v = macros.get(mr.group(1));
          if (v == null) throw new IllegalStateException("undefined macro " + mr.group() + " in " + f);
          return Matcher.quoteReplacement(v);
        });
      }
      if (!t.equals(o)) { Files.writeString(f, t); changed++; }
      if (!isValues(f) && t.contains("http://schemas.android.com/aapt")) {
        changed += extractInline(f);
      }
    }
    return changed;
  }

  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static final String AAPT_NS = "http://schemas.android.com/aapt";

  /**
   * aapt2's inline resources: <aapt:attr name="android:drawable"><vector .../></aapt:attr> inside an element.
   * Each becomes its own file next to the parent (same directory, name parent__aaptN.xml) and the parent
   * gets the attribute android:drawable="@type/parent__aaptN", which is what aapt2 does internally.
   */
  static int extractInline(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(f.toFile());
    String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
    String dirType = f.getParent().getFileName().toString().split("-")[0];
    int[] counter = {0};
    int files = extractInline(doc, f.getParent(), base, dirType, counter);
    writeXml(doc, f);
    return files;
  }

  static int extractInline(Document doc, Path dir, String base, String type, int[] counter) throws Exception {
    int files = 0;
    while (true) {
      NodeList nl = doc.getElementsByTagNameNS(AAPT_NS, "attr");
      if (nl.getLength() == 0) break;
      Element a = (Element) nl.item(0);
      Element parent = (Element) a.getParentNode();
      Element child = null;
      for (Node c = a.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof Element) { child = (Element) c; break; }
      String attr = a.getAttribute("name");
      parent.removeChild(a);
      if (child == null) continue;
      String name = base + "__aapt" + counter[0]++;
      Document sub = doc.getImplementation().createDocument(null, null, null);
      Element root = (Element) sub.importNode(child, true);
      sub.appendChild(root);
      // carry the namespace declarations of the original root
      NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();
      for (int i = 0; i < rootAttrs.getLength(); i++) {
        Attr ra = (Attr) rootAttrs.item(i);
        if ("http://www.w3.org/2000/xmlns/".equals(ra.getNamespaceURI()) && !AAPT_NS.equals(ra.getValue()))
          root.setAttributeNS(ra.getNamespaceURI(), ra.getName(), ra.getValue());
      }
      files += 1 + extractInline(sub, dir, base, type, counter);
      writeXml(sub, dir.resolve(name + ".xml"));
      String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
      String ns = prefix == null ? null : parent.lookupNamespaceURI(prefix);
      if (ns == null && "android".equals(prefix)) ns = "http://schemas.android.com/apk/res/android";
      parent.setAttributeNS(ns, attr, "@" + type + "/" + name);
    }
    return files;
  }

  static void writeXml(Document doc, Path f) throws Exception {
    Transformer tr = TransformerFactory.newInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(f)) {
      tr.transform(new DOMSource(doc), new StreamResult(os));
    }
  }

  // ---------------------------------------------------------------- R.java

  static String rJava(String pkg, List<String> keys, Map<String, String> ids) {
    Map<String, List<String>> byType = new TreeMap<>();
    Set<String> seen = new HashSet<>();
    for (String k : keys) {
      if (!seen.add(k)) continue;
      String[] tn = k.split(" ", 2);
      String[] kv = ids.get(k).split(" ", 2);
      String decl = kv[0].equals("int[]")
          ? "public static final int[] " + tn[1] + " = " + kv[1] + ";"
          : "public static final int " + tn[1] + " = " + kv[1] + ";";
      byType.computeIfAbsent(tn[0], t -> new ArrayList<>()).add(decl);
    }
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by tools/AarPrep.java from aapt's R.txt. Do not edit. */\n");
    sb.append("package ").append(pkg).append(";\n\n@SuppressWarnings(\"all\")\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String d : e.getValue()) sb.append("    ").append(d).append('\n');
      sb.append("  }\n");
    }
    return sb.append("}\n").toString();
  }

  // ---------------------------------------------------------------- files

  static void mirrorSources() throws IOException {
    Path dest = Paths.get(opt("srcOut"));
    Set<String> excluded = new HashSet<>();
    Path list = Paths.get(opt("excludes"));
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) {
        l = l.trim();
        if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
      }
    Set<Path> keep = new HashSet<>();
    int copied = 0;
    for (String root : opt("srcRoots").split(",")) {
      Path r = Paths.get(root);
      if (!Files.isDirectory(r)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(r)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        String rel = r.relativize(f).toString();
        if (excluded.contains(Paths.get(root, rel).toString())) continue;
        Path t = dest.resolve(rel);
        keep.add(t);
        byte[] b = Files.readAllBytes(f);
        if (!Files.exists(t) || !Arrays.equals(b, Files.readAllBytes(t))) {
          Files.createDirectories(t.getParent());
          Files.write(t, b);
          copied++;
        }
      }
    }
    if (Files.isDirectory(dest)) {
      try (Stream<Path> s = Files.walk(dest)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
          if (!keep.contains(f)) Files.delete(f);
      }
    }
    log(keep.size() + " source files in " + dest + " (" + copied + " updated, " + excluded.size() + " excluded)");
  }

  static List<Path> readList(Path f) throws IOException {
    String s = Files.exists(f) ? Files.readString(f).trim() : "";
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(String::trim).filter(x -> !x.isEmpty())
        .map(Paths::get).collect(Collectors.toList());
  }

  static void writeIfChanged(Path f, String content) throws IOException {
    if (Files.exists(f) && Files.readString(f).equals(content)) return;
    Files.createDirectories(f.getParent());
    Files.writeString(f, content);
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    Files.walkFileTree(d, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
      @Override public FileVisitResult postVisitDirectory(Path f, IOException e) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
    });
  }
}
