#!/usr/bin/env python3
"""Prepares what an Android build would: puts the AARs' classes on the class path (target/classes)
and packages the resources with Debian's aapt (v1) together with the libraries' res, pinning the ids of
the checked-in R.java through a generated public.xml. Usage: prepare_android.py BASEDIR TARGETDIR"""
import os, re, shutil, struct, subprocess, sys, zipfile

base, target = (os.path.abspath(a) for a in sys.argv[1:3])
classes = os.path.join(target, 'classes')
aar_dir = os.path.join(target, 'aar')
app_r = os.path.join(base, 'src/main/java/com/telvezo/android/cards/R.java')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'


def unpack_aars():
    """Each AAR's classes.jar and libs/*.jar go onto the class path, with META-INF/*.kotlin_module."""
    libs = []
    aars = os.path.join(target, 'aars')
    for f in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not f.endswith('.aar'):
            continue
        out = os.path.join(aar_dir, f[:-4])
        with zipfile.ZipFile(os.path.join(aars, f)) as z:
            names = z.namelist()
            z.extractall(out, [n for n in names if n.startswith('res/') or n == 'AndroidManifest.xml'])
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with zipfile.ZipFile(z.open(jar)) as j:
                    j.extractall(classes, [n for n in j.namelist() if n != 'META-INF/MANIFEST.MF'])
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
        libs.append((out, package))
    return libs


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)

    def dedup(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.match(r'\s*<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, text, flags=re.S)


def fix_res(src, dst):
    """Copies a library's res, changed as Debian's aapt v1 needs."""
    os.makedirs(dst)
    macros = {}
    for d in os.listdir(src):
        for f in os.listdir(os.path.join(src, d)) if d.startswith('values') else []:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(src, d, f)).read()))
    for d in os.listdir(src):
        v = re.search(r'-v(\d+)', d)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copy(s, t)
                continue
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], open(s, encoding='utf-8').read())
            if d.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            open(t, 'w', encoding='utf-8').write(text)


value_ids = set()


def defined_resources(res):
    """(type, name) of every resource that the app's res defines."""
    found = set()
    value_ids.clear()
    for d in os.listdir(res):
        kind = d.split('-')[0]
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            text = open(path, encoding='utf-8', errors='ignore').read() if f.endswith('.xml') else ''
            found.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
            if kind != 'values':
                found.add((kind, f.split('.')[0]))
                continue
            for tag, name in re.findall(r'<(\w+(?:-\w+)?)\s[^>]*?name="([^"]+)"', text):
                if tag == 'item':
                    t = re.search(r'<item\s[^>]*name="%s"[^>]*type="(\w+)"|<item\s[^>]*type="(\w+)"[^>]*name="%s"'
                                  % (re.escape(name), re.escape(name)), text)
                    if t:
                        found.add((t.group(1) or t.group(2), name))
                        if (t.group(1) or t.group(2)) == 'id':
                            value_ids.add(name)
                elif tag in ('string-array', 'integer-array', 'array'):
                    found.add(('array', name))
                elif tag in ('attr', 'string', 'color', 'dimen', 'style', 'integer', 'bool', 'plurals', 'fraction'):
                    if not name.startswith('android:'):
                        found.add((tag, name))
    return found


def r_ids():
    ids, kind = {}, None
    for line in open(app_r, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


# aapt v1 needs attr as the first type, where R.java may have another (anim): aapt is given the two types'
# ids swapped, and the packaged resources and the libraries' R classes get them swapped back.
ATTR_TYPE = next(((i >> 16) & 0xff for (kind, _), i in r_ids().items() if kind == 'attr'), 1)
SWAP = 1 ^ ATTR_TYPE


def swapped(ref):
    t = (ref >> 16) & 0xff
    return ref ^ (SWAP << 16) if ref >> 24 == 0x7f and t in (1, ATTR_TYPE) else ref


def swap_ref(buf, at):
    struct.pack_into('<I', buf, at, swapped(struct.unpack_from('<I', buf, at)[0]))


def swap_value(buf, at):
    """A Res_value: references and attributes (also dynamic ones) name ids."""
    if buf[at + 3] in (1, 2, 7, 8):
        swap_ref(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, kind, header, size
        start += size


def swap_table(buf):
    for package, kind, header, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind != 0x0200:
            continue
        pool = package + struct.unpack_from('<I', buf, package + 268)[0]
        offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
        first, other = offsets, offsets + 4 * (ATTR_TYPE - 1)
        buf[first:first + 4], buf[other:other + 4] = buf[other:other + 4], buf[first:first + 4]
        for chunk, kind, header, size in chunks(buf, package + header, package + size):
            if kind in (0x0201, 0x0202) and buf[chunk + 8] in (1, ATTR_TYPE):
                buf[chunk + 8] ^= SWAP
            if kind != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', buf, chunk + 12)
            for i in range(count):
                offset = struct.unpack_from('<I', buf, chunk + header + 4 * i)[0]
                if offset == 0xffffffff:
                    continue
                entry = chunk + entries + offset
                entry_size, flags = struct.unpack_from('<HH', buf, entry)
                if not flags & 1:
                    swap_value(buf, entry + entry_size)
                    continue
                swap_ref(buf, entry + 8)
                for m in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                    swap_ref(buf, entry + entry_size + 12 * m)
                    swap_value(buf, entry + entry_size + 12 * m + 4)


def swap_xml(buf):
    for chunk, kind, header, size in chunks(buf, 8, len(buf)):
        if kind == 0x0180:
            for at in range(chunk + header, chunk + size, 4):
                swap_ref(buf, at)
        elif kind == 0x0102:
            start, attribute_size, count = struct.unpack_from('<HHH', buf, chunk + header + 8)
            for a in range(count):
                swap_value(buf, chunk + header + start + a * attribute_size + 12)


def swap_apk(apk):
    with zipfile.ZipFile(apk) as z:
        items = [(i, bytearray(z.read(i))) for i in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, data in items:
            if info.filename == 'resources.arsc':
                swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                swap_xml(data)
            z.writestr(info, bytes(data))


def public_xml(res):
    ids = r_ids()
    entries, defined = [], defined_resources(res)
    for kind, name in sorted(defined):
        if kind == 'id' and name not in value_ids:  # created by @+id/ alone: declared, so public can name them
            entries.append('    <item type="id" name="%s"/>' % name)
        key = (kind, name.replace('.', '_'))
        if key in ids:
            entries.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swapped(ids[key])))
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(entries)


def add_lstar(text):
    """android:lStar (API 31) is unknown to Debian's framework-res: core's ColorStateListItem gets it back in
    the R classes, where its compiled code reads ColorStateListItem_android_lStar."""
    m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', text)
    if not m:
        return text
    ids = [int(i, 16) for i in re.findall(r'0x[0-9a-f]+', m.group(1))]
    index = len([i for i in ids if i < 0x0101063f])
    ids.insert(index, 0x0101063f)
    text = text.replace(m.group(0), 'int[] ColorStateListItem = { %s }' % ', '.join('0x%08x' % i for i in ids))
    text = re.sub(r'(ColorStateListItem_\w+ = )(\d+);',
                  lambda a: a.group(1) + str(int(a.group(2)) + (int(a.group(2)) >= index)) + ';', text)
    return text.replace('int[] ColorStateListItem =', 'int ColorStateListItem_android_lStar = %d;\n'
                        '        public static final int[] ColorStateListItem =' % index)


def package_resources(libs):
    res = os.path.join(target, 'res-app')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/res'), res)
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    open(os.path.join(res, 'values', 'public.xml'), 'w').write(public_xml(res))
    command = ['aapt', 'package', '-f', '-m', '-M', manifest, '-S', res]
    packages = []
    for out, package in libs:
        if os.path.isdir(os.path.join(out, 'res')):
            fixed = os.path.join(out, 'res-aapt')
            shutil.rmtree(fixed, ignore_errors=True)
            fix_res(os.path.join(out, 'res'), fixed)
            if os.listdir(fixed):
                command += ['-S', fixed]
        if package not in packages:
            packages.append(package)
    gen = os.path.join(target, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    assets = os.path.join(base, 'src/main/assets')
    command += ['--auto-add-overlay', '-I', framework, '-J', gen, '--extra-packages', ':'.join(packages), '-F', apk]
    if os.path.isdir(assets):
        command += ['-A', assets]
    subprocess.run(command, check=True)
    if SWAP:
        swap_apk(apk)
    os.remove(os.path.join(gen, 'com/telvezo/android/cards/R.java'))
    sources = []
    for folder, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(folder, f)
            text = re.sub(r'\s*/\*\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
            text = re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % swapped(int(m.group(0), 16)), text)
            open(path, 'w', encoding='utf-8').write(add_lstar(text))
            sources.append(path)
    subprocess.run(['javac', '-nowarn', '-d', classes] + sources, check=True)
    config = os.path.join(classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                            'android_custom_package=com.telvezo.android.cards\n' % (manifest, apk, assets))


def inputs():
    """What the packaged resources are made from: packaging is skipped while it is unchanged."""
    files = [manifest, app_r, __file__]
    for folder in ('src/main/res', 'src/main/assets'):
        for d, _, names in os.walk(os.path.join(base, folder)):
            files += [os.path.join(d, n) for n in names]
    return '\n'.join('%s %d %d' % (f, os.path.getmtime(f), os.path.getsize(f)) for f in sorted(files))


libs = unpack_aars()
stamp = os.path.join(target, 'resources.stamp')
if os.path.isdir(os.path.join(base, 'src/main/res')) and os.path.isfile(manifest):
    if not os.path.isfile(stamp) or open(stamp).read() != inputs():
        package_resources(libs)
        open(stamp, 'w').write(inputs())
