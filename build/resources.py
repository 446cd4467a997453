#!/usr/bin/env python3
"""Build step run by Maven at generate-sources.

Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go into
target/classes (javac and the JVM can't read an .aar), its res/ is handed to aapt together with
src/main/res. aapt writes the R classes (the app's, each library's and the extra packages the
code imports) to target/generated-sources/r and the resource package to target/resources.ap_,
which Robolectric reads through test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
EXTRA = ['app.base.ui', 'app.client.main.ui', 'app.module.main.ui', 'app.ui']


def unpack(aar, out, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for name in ['classes.jar'] + [os.path.join('libs', n) for n in
                                   (os.listdir(os.path.join(out, 'libs')) if os.path.isdir(os.path.join(out, 'libs')) else [])]:
        jar = os.path.join(out, name)
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('.class') and not entry.startswith('META-INF/'):
                        z.extract(entry, classes)


def fix_ids(res):
    # aapt1 rejects <id name="x"/>; the same item written the long way is accepted.
    for folder, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml') and os.path.basename(folder).startswith('values'):
                path = os.path.join(folder, f)
                text = open(path, encoding='utf-8').read()
                fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    open(path, 'w', encoding='utf-8').write(fixed)


def main():
    classes = os.path.join(TARGET, 'classes')
    unpacked = os.path.join(TARGET, 'aar')
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(unpacked, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    packages, res_dirs = list(EXTRA), []
    aars = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(unpacked, name[:-4])
        unpack(os.path.join(aars, name), out, classes)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_ids(res)
            res_dirs.append(res)
            packages.append(package)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
               '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
               '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs:
        command += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['-I', FRAMEWORK, '--extra-packages', ':'.join(packages),
                '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(command, check=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    manifest = open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % re.search(r'package="([^"]+)"', manifest).group(1))


if __name__ == '__main__':
    sys.exit(main())
